/*
 * Displays a toast with a custom layout holding an icon and optional text, through static helpers.
 * The string-resource overload resolves the text and passes it to the CharSequence overload. The
 * latest toast and the requested duration in milliseconds are kept in static fields.
 */
package alrinor.goodstar.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import unnamed.EmptyMessageHandler;

import alrinor.goodstar.R;

public class AlrinorToast extends Toast {

	private static Toast toast = null;
	private static long duration;

	public final static int SHOW_TOAST = 100;
	public final static int HIDE_TOAST = 101;

	public final static int LENGTH_LONG = 2;
	public final static int LENGTH_SHORT = 1;

	private static Handler handler = new EmptyMessageHandler();

	public AlrinorToast(Context context) {
		super(context);
	}


	public static void makeViewAndShow(Context context, int imgResource, CharSequence text, int duration) {
		// The duration argument is in seconds and is stored times 1000, so 2 becomes 2000.
		AlrinorToast.duration = duration * 1000;
		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View v = mInflater.inflate(R.layout.vanclmessage_toast, null);

		ImageView img = (ImageView) v.findViewById(R.id.vanclmessage_img_toast);
		TextView msg = (TextView) v.findViewById(R.id.vanclmessage_text_toast);

		img.setImageResource(imgResource);

		if (null != text) {
			msg.setText(text);
		}

		toast = new Toast(context);
		toast.setView(v);
		// The platform offers only two lengths. Any duration of 2 or more maps to the long toast,
		// and 1 or less, including 0 or negatives, maps to the short one.
		toast.setDuration(duration >= LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
		toast.show();
	}

	public static void makeViewAndShow(Context context, int imgResource, int stringId, int duration) {
		String text = context.getResources().getString(stringId);

		if (null != text) {
			makeViewAndShow(context, imgResource, text, duration);
		}
	}

}
