package alrinor.goodstar.view;

import android.app.Activity;

import java.io.Serializable;

import unnamed.ReUseableFlowImageTask;

import alrinor.goodstar.common.AsyncTaskManager;
import alrinor.goodstar.common.Logger;

/**
 * Queued by LoadImage. It loads the bitmap off the UI thread, then posts ReUseableFlowImageTask
 * through the view's context, which must be an Activity.
 */
public class ReUseableFlowView$ThreadPoolTask implements Serializable, Runnable {
	public final ReUseableFlowView view;
	private static final long serialVersionUID = 0L;

	public static int accessIndex(ReUseableFlowView$ThreadPoolTask task) {
		return task.index;
	}

	public static FlowTag accessTag(ReUseableFlowView$ThreadPoolTask task) {
		return task.tag;
	}

	ReUseableFlowView$ThreadPoolTask(ReUseableFlowView view, FlowTag flowTag, String fileName, int index)
	{
		this.view = view;
		this.fileName = fileName;
		this.tag = flowTag;
		this.index = index;
		Logger.e("ThreadPoolTask", "flowtag="+flowTag.toString());
	}

	private String fileName;
	private FlowTag tag;
	private int index;
	@Override
	public void run() {
	   
		try {
			if (tag != null) {
				view.loadFromSources(tag, fileName);
				  ((Activity)view.context)
                .runOnUiThread(new ReUseableFlowImageTask(this));
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs even after an exception, so the same file name can be queued again by a later
			// LoadImage.
			String filePath = fileName;
            AsyncTaskManager.removeTask(filePath);
		}
	}
}
