/*
 * Shows the load thread's bitmap on its flow view and, only when that thread forced a reload,
 * sends empty message 3 to the view's handler.
 */
package unnamed;

import alrinor.goodstar.common.Logger;

class ImageRefreshTask implements Runnable {
	final FlowViewLoadThread thread;

	ImageRefreshTask(FlowViewLoadThread thread) {
		this.thread = thread;
	}

	public void run() {
		if (thread.flowView.bitmap != null)
			thread.flowView.setImageBitmap(thread.flowView.bitmap);

		if (thread.flowView.getViewHandler() != null && thread.forceReload) {
			Logger.d("stop", "flowView send Message");
			thread.flowView.getViewHandler().sendEmptyMessage(3);
		}
	}
}
