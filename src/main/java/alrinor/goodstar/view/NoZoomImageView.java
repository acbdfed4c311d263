/*
 * Loading runs off the UI thread. LoadImage queues a LoadTask holding the index at call time, and
 * LoadTask fetches through FlowView.loadBitmap, passing itself as the NetParams. It then posts a
 * ShowTask to the activity's UI thread. ShowTask compares the saved index with the view's current
 * one, so a view reused for another index drops the late result.
 */
package alrinor.goodstar.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import alrinor.goodstar.common.DataClass;
import alrinor.goodstar.common.Logger;
import alrinor.goodstar.common.ThreadPool;

/**
 * Big photo without pinch zoom. Its bitmap comes from the soft cache, then the sd card, then the
 * network, on a pool thread; a result is shown only while the view still wants the same index.
 */
public class NoZoomImageView extends ImageView {
	private int index;

	public NoZoomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setIndex(int index) {
		this.index = index;
	}

	/**
	 * setIndex must come first; the index is copied into the task here.
	 */
	public void LoadImage(FlowTag tag, String localFileName) {
		ThreadPool.excute(new LoadTask(this, tag, localFileName, index));
	}

	/** Loads one photo for the view and shows it if the view's index did not change meanwhile. */
	static class LoadTask extends DataClass.NetParams implements Runnable {
		final NoZoomImageView view;
		final FlowTag tag;
		final String fileName;
		final int index;
		/**
		 * Written on the pool thread and read by ShowTask after runOnUiThread hands it over.
		 */
		private Bitmap bitmap;

		LoadTask(NoZoomImageView view, FlowTag tag, String fileName, int index) {
			this.view = view;
			this.tag = tag;
			this.fileName = fileName;
			this.index = index;
		}

		/** PhotoNetManager's form: photo url, height, width. */
		@Override
		public String[] getNetParams() {
			return new String[] { tag.getFileUrl(), String.valueOf(tag.getItemHeight()),
					String.valueOf(tag.getItemWidth()) };
		}

		public void run() {
			bitmap = FlowView.loadBitmap(fileName, this);
			if (bitmap == null) {
				Logger.w("NoZoomImageView", "no image for " + fileName);
				return;
			}
			((Activity) view.getContext()).runOnUiThread(new ShowTask(this));
		}
	}

	/** Shows a loaded bitmap on the UI thread. */
	static class ShowTask implements Runnable {
		final LoadTask task;

		ShowTask(LoadTask task) {
			this.task = task;
		}

		public void run() {
			if (task.index == task.view.index) {
				task.view.setImageBitmap(task.bitmap);
			}
		}
	}
}
