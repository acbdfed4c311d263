/*
 * Waterfall image cell loaded off the UI thread. LoadImage records the file name and, when
 * AsyncTaskManager accepts it, queues a ThreadPoolTask on the three-thread pool. The task fills
 * the public bitmap field through loadBitmap, posts FlowImageScaleTask to the UI thread and then
 * frees the name. Reload uses a FlowViewLoadThread instead, and the context must be an Activity
 * because the task casts it to reach the UI thread.
 */
package alrinor.goodstar.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

import unnamed.FlowImageScaleTask;
import unnamed.FlowViewLoadThread;
import unnamed.FlowViewNetParams;

import alrinor.goodstar.AlrinorApplication;
import alrinor.goodstar.common.AsyncTaskManager;
import alrinor.goodstar.common.DataClass;
import alrinor.goodstar.common.HttpRequest;
import alrinor.goodstar.common.Logger;
import alrinor.goodstar.common.ThreadPool;
import alrinor.goodstar.net.impl.PhotoNetManager;
import alrinor.goodstar.util.ImageFileNameUtil;
import alrinor.goodstar.util.ImgInOutUtil;

/**
 * Waterfall cell: an ImageView whose bitmap comes from the soft cache, then the sd card, then the
 * network (photo file by the tag's url, scaled to the item width). A click goes to onClick, which
 * the subclasses implement.
 */
public class FlowView extends ImageView implements View.OnClickListener {

	/**
	 * Written by the loading threads and read on the UI thread.
	 */
	public Bitmap bitmap;

	private Context context;
	private FlowTag flowTag;
	private String fileName;
	private Handler viewHandler;

	public FlowView(Context context, ImageFileNameUtil.ImageFileNameType imageType) {
		super(context);
		this.context = context;
		setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
	}

	public static FlowTag getFlowTag(FlowView view) {
		return view.flowTag;
	}

	public static Context getActivityContext(FlowView view) {
		return view.context;
	}

	public void setFlowTag(FlowTag flowTag) {
		this.flowTag = flowTag;
	}

	public void setRowIndex(int rowIndex) {
	}

	public void setColumnIndex(int columnIndex) {
	}

	public Handler getViewHandler() {
		return viewHandler;
	}

	public void setViewHandler(Handler viewHandler) {
		this.viewHandler = viewHandler;
	}

	/**
	 * Queues the load of the named image on the thread pool, unless that name is already queued.
	 */
	public void LoadImage(String fileName) {
		// Kept even when the load is not queued, so a later Reload uses the same name.
		this.fileName = fileName;
		if (AsyncTaskManager.addTask(fileName) != 0) {
			ThreadPool.excute(new FlowView.ThreadPoolTask(this, fileName));
		}
	}

	public void Reload() {
		Reload(false);
	}

	/**
	 * Loads the image again when it was recycled; a forced reload loads it even when it is shown
	 * and then tells the view handler (message 3).
	 */
	public void Reload(boolean force) {
		if (bitmap == null || force) {
			new FlowViewLoadThread(this, force, fileName).start();
		}
	}

	/**
	 * 释放imageview内存
	 */
	public void recycle() {
		setImageBitmap(null);
		// Clearing the field is what lets Reload(false) start a new load.
		bitmap = null;
	}

	/**
	 * Runs off the UI thread and leaves the result in the bitmap field.
	 */
	public static void loadBitmap(FlowView view, String fileName) {
		view.bitmap = loadBitmap(fileName, new FlowViewNetParams(view));
	}

	/**
	 * The named bitmap from the soft cache, else the sd card, else the network (params: url,
	 * height, width), where a download is kept in both; null when none has it.
	 */
	public static Bitmap loadBitmap(String fileName, DataClass.NetParams params) {
		Bitmap bitmap = AlrinorApplication.getInstance().getSoftImageCache().get(fileName);
		// A recycled cached bitmap is skipped, and the name is looked up on the card instead.
		if (bitmap != null && !bitmap.isRecycled()) {
			return bitmap;
		}
		// The card folder is read even when no card is mounted, in which case readImgFile finds no
		// file and returns null; a card hit is returned without being put into the soft cache.
		String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/alrinor_app/img";
		bitmap = ImgInOutUtil.readImgFile(dir, fileName);
		if (bitmap != null) {
			return bitmap;
		}
		InputStream instream = null;
		try {
			instream = new HttpRequest(new PhotoNetManager(), params).getNetInputStream();
			// decodeStream returns null for an empty or undecodable reply, and then nothing is
			// cached or saved.
			bitmap = BitmapFactory.decodeStream(instream);
			if (bitmap != null) {
				AlrinorApplication.getInstance().getSoftImageCache().put(fileName, bitmap);
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					ImgInOutUtil.saveImgdatatoFile(bitmap, dir, fileName);
				}
			}
		} catch (Exception e) {
			// Failures are logged and the method still returns, giving null or whatever was
			// decoded before the failure.
			Logger.e("FlowView", "load " + fileName + " failed: " + e);
		} finally {
			try {
				if (instream != null)
					instream.close();
			} catch (IOException e) {
			}
		}
		return bitmap;
	}

	/**
	 * Queued by LoadImage: loads the bitmap, then scales the view to it on the UI thread.
	 */
	public static class ThreadPoolTask implements Runnable {
		public final FlowView view;
		private final String fileName;

		ThreadPoolTask(FlowView view, String fileName) {
			this.view = view;
			this.fileName = fileName;
		}

		@Override
		public void run() {
			try {
				// The scale task is posted even when loadBitmap left the bitmap null. An exception
				// skips it, yet finally still frees the name so the file can be queued again.
				loadBitmap(view, fileName);
				((Activity) view.context).runOnUiThread(new FlowImageScaleTask(this));
			} finally {
				AsyncTaskManager.removeTask(fileName);
			}
		}
	}
}
