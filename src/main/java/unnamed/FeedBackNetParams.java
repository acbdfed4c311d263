/*
 * Supplies the feedback request's three network parameters, read at call time from the owning
 * task's feedback, in the order content, phone, email.
 */
package unnamed;

import alrinor.goodstar.common.DataClass.NetParams;

class FeedBackNetParams extends NetParams {
	final FeedBackSubmitTask task;

	FeedBackNetParams(FeedBackSubmitTask feedBackSubmitTask) {
		this.task = feedBackSubmitTask;
	}

	@Override
	public String[] getNetParams() {
		String[] params = new String[3];
		params[0] = task.feedback.content;
		params[1] = task.feedback.phone;
		params[2] = task.feedback.email;
		return params;
	}
}
