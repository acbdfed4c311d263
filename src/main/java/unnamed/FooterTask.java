/*
 * Background job started by FooterClickListener: it runs the listener's doInThread, sends the
 * result code to the activity's handler, and then queues the footer reset.
 */
package unnamed;

import android.os.Message;

import alrinor.goodstar.common.BasicActivity;

class FooterTask implements Runnable {

	final FooterClickListener listener;
	
	FooterTask(FooterClickListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void run() {

		if (listener.clickListener.doInThread()) {
			Message msg = new Message();
			// footer load succeeded
			msg.what = 2;
			BasicActivity.getHandler(listener.activity).sendMessage(msg);

		} else {
			Message msg = new Message();
			// footer load failed
			msg.what = 3;
			BasicActivity.getHandler(listener.activity).sendMessage(msg);
		}

		// Queued after the result message on the same handler, so the footer is reset after the
		// result is handled, on success and failure alike.
		BasicActivity.getHandler(listener.activity).post(new FooterDoneRunnable(this));
	}
}
