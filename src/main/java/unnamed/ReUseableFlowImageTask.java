/*
 * Applies a loaded bitmap to a reusable flow view, but only if the view has not been rebound since
 * the load began. Rebinding is detected by comparing the task's index with the view's current
 * index. It then sizes the view to the tag's item width while keeping the bitmap's aspect ratio.
 * Finally it shows the bitmap and sends message 1 with the bitmap width and layout height to the
 * view's handler.
 */
package unnamed;

import android.os.Handler;
import android.view.ViewGroup;

import alrinor.goodstar.common.Logger;
import alrinor.goodstar.view.ReUseableFlowView;
import alrinor.goodstar.view.ReUseableFlowView.ThreadPoolTask;

public class ReUseableFlowImageTask implements Runnable {
	final ThreadPoolTask task;

	public ReUseableFlowImageTask(ThreadPoolTask task) {
		this.task = task;
	}

	public void run() {

		// An index mismatch skips everything, so a view reused for another item keeps its own
		// state.
		if (task.view.bitmap != null && ThreadPoolTask.getIndex(task) == ReUseableFlowView.getIndex(task.view)) {
			int width = task.view.bitmap.getWidth();
			int height = task.view.bitmap.getHeight();
			Logger.e("start thread", "width=" + width + ";" + "height=" + height);
			Logger.e("start thread", "flowtag=" + ThreadPoolTask.getTag(task).toString());

			ViewGroup.LayoutParams params = task.view.getLayoutParams();
			// Uses the task's tag rather than the view's: a 300x600 bitmap and an item width of
			// 200 give a height of 400.
			int layoutHeight = (int) (1.0f * height * ThreadPoolTask.getTag(task).getItemWidth() / width);
			// A view without layout params gets new ones; otherwise the existing params are edited
			// and set again.
			if (params == null)
				params = new ViewGroup.LayoutParams(ThreadPoolTask.getTag(task).getItemWidth(), layoutHeight);
			else {
				params.height = layoutHeight;
				params.width = ThreadPoolTask.getTag(task).getItemWidth();
			}

			task.view.setLayoutParams(params);
			Logger.e("start thread", "flowTag.getItemWidth()=" + ThreadPoolTask.getTag(task).getItemWidth() + ";layoutHeight="
					+ layoutHeight);
			task.view.setImageBitmap(task.view.bitmap);

			Handler handler = task.view.getViewHandler();
			if (handler != null)
				handler.sendMessage(handler.obtainMessage(1, width, layoutHeight, task.view));
		}
	}
}
