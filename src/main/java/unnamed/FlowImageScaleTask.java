/*
 * Runs once a flow view's bitmap has loaded. It sizes the view to the tag's item width while
 * keeping the bitmap's aspect ratio, shows the bitmap, and reports the bitmap width and computed
 * height to the view's handler as message 1.
 */
package unnamed;

import android.os.Handler;
import android.view.ViewGroup;

import alrinor.goodstar.common.Logger;
import alrinor.goodstar.view.FlowView;

public class FlowImageScaleTask implements Runnable {
	final FlowView.ThreadPoolTask task;

	public FlowImageScaleTask(FlowView.ThreadPoolTask task) {
		this.task = task;
	}

	public void run() {

		// Nothing happens when no bitmap was loaded.
		if (task.view.bitmap != null) {
			int width = task.view.bitmap.getWidth();
			int height = task.view.bitmap.getHeight();
			Logger.d("start thread", "width=" + width + ";" + "height=" + height);

			ViewGroup.LayoutParams params = task.view.getLayoutParams();
			// A 200x400 bitmap in a 150-wide item gives a layout height of 300.
			int layoutHeight = (int) (1.0f * height * FlowView.getFlowTag(task.view).getItemWidth() / width);
			// A view without layout params gets new ones; otherwise the existing params are edited
			// in place and set again so the change takes effect.
			if (params == null)
				params = new ViewGroup.LayoutParams(FlowView.getFlowTag(task.view).getItemWidth(), layoutHeight);
			else {
				params.height = layoutHeight;
				params.width = FlowView.getFlowTag(task.view).getItemWidth();
			}

			task.view.setLayoutParams(params);
			task.view.setImageBitmap(task.view.bitmap);

			Handler handler = task.view.getViewHandler();
			// Message 1 carries the bitmap width in arg1, the layout height in arg2 and the view
			// as obj.
			if (handler != null)
				handler.sendMessage(handler.obtainMessage(1, width, layoutHeight, task.view));
		}
	}
}
