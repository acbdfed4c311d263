package alrinor.goodstar.view;

import android.app.Activity;

import java.io.Serializable;

import unnamed.ThumbnailSizeRunnable;

import alrinor.goodstar.common.AsyncTaskManager;

/**
 * 线程池（Thread pool）获取图片.
 */
public class ThreadPoolTask implements Serializable, Runnable {

	private static final long serialVersionUID = 0;

	public final SubjectSuitImageView owner;
	private String fileName;
	private FlowTag tag;
	private int index;
	/**
	 * The index is captured at submit time, so the UI step can compare it with the view's index
	 * later.
	 */
	ThreadPoolTask(SubjectSuitImageView owner,FlowTag tag,String fileName,int index) {
		this.owner = owner;
		this.fileName = fileName;
		this.tag = tag;
		this.index = index;
	}

	public void run() {
		try {
			if (tag!=null) {
				// Loads on the pool thread, then posts to the UI thread. owner.context must be an
				// Activity or the cast throws.
				owner.loadBitmap(tag,fileName);
				((Activity)owner.context).runOnUiThread(new ThumbnailSizeRunnable(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Always runs, even on failure, so the same file can be queued again.
			AsyncTaskManager.removeTask(fileName);
		}
	}	

	public static int getTaskIndex(ThreadPoolTask task){
		return task.index;
	}

	public static FlowTag getTaskTag(ThreadPoolTask task){
		return task.tag;
	}

}
