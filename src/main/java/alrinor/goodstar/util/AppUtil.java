/*
 * Static helpers for unit conversion and screen metrics, bitmap crop matrices, external storage,
 * exiting and installing, and button state drawables. None keeps state except initMachineInfo,
 * which copies the display values into Alrinor's static fields.
 */
package alrinor.goodstar.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;

import java.io.File;

import alrinor.goodstar.Alrinor;

/**
 * 手机信息与常用界面工具
 */
public class AppUtil {

	public static int dip2px(Context context, float dp) {
		// Adding 0.5 before the int cast rounds to the nearest pixel for positive values: 3 dp at
		// density 1.5 gives 4.5 + 0.5 = 5 px instead of 4.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * Caches the window size and density in Alrinor.
	 *
	 * @return true when a size was read
	 */
	public static boolean initMachineInfo(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		Alrinor.setWindowWidthInPx(dm.widthPixels);
		Alrinor.setWindowHeightInPx(dm.heightPixels);
		// densityDpi is the dots-per-inch bucket, such as 160 or 240, not the scale factor that
		// dip2px multiplies by.
		Alrinor.MACHINE_SCALE_DENSITY = dm.densityDpi;
		return dm.widthPixels > 0;
	}

	/**
	 * Scales a bitmap to cover the view and centres it.
	 */
	public static Matrix getCropMatrix(int bmpWidth, int bmpHeight, int viewWidth, int viewHeight) {
		// The larger ratio makes the bitmap cover the view on both axes and spill over on one. A
		// 200x100 bitmap in a 300x300 view scales by max(1.5, 3) = 3 to 600x300, then shifts by
		// (300 - 600) / 2 = -150 on x and 0 on y, so equal strips are cut from the left and the
		// right.
		float scale = Math.max((float) viewWidth / bmpWidth, (float) viewHeight / bmpHeight);
		Matrix matrix = new Matrix();
		matrix.setScale(scale, scale);
		matrix.postTranslate((viewWidth - bmpWidth * scale) / 2, (viewHeight - bmpHeight * scale) / 2);
		return matrix;
	}

	/**
	 * @return the external storage root, null when no card is mounted
	 */
	public static String getSDPath() {
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return null;
		}
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	/**
	 * Closes every screen through the exit broadcast, then ends the process.
	 */
	public static void exit(Context context) {
		// Sent before the kill, since nothing runs in this process after killProcess on its own
		// pid.
		context.sendBroadcast(new Intent(Alrinor.EXITACTION));
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public static void installApk(Context context, File apk) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
		// NEW_TASK lets this start from a non-Activity context, which Android otherwise refuses.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static Drawable newSelector(Context context, int normal, int pressed, int focused, int disabled) {
		StateListDrawable selector = new StateListDrawable();
		// StateListDrawable uses the first state set that matches, so order matters: pressed beats
		// focused, any other enabled view falls to normal, and the empty set added last catches a
		// disabled view.
		selector.addState(new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled },
				context.getResources().getDrawable(pressed));
		selector.addState(new int[] { android.R.attr.state_focused, android.R.attr.state_enabled },
				context.getResources().getDrawable(focused));
		selector.addState(new int[] { android.R.attr.state_enabled }, context.getResources().getDrawable(normal));
		selector.addState(new int[] {}, context.getResources().getDrawable(disabled));
		return selector;
	}
}
