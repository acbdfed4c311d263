/*
 * Submits user feedback off the main thread behind a cancellable progress dialog, then reports the
 * outcome. onPreExecute builds and shows the dialog, doInBackground sends the feedback through a
 * DataClassDecorator whose FeedBackNetParams reads this task's feedback field, and onPostExecute
 * dismisses the dialog and shows the result.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;

import alrinor.goodstar.activity.setting.UserFeedBackActivity;
import alrinor.goodstar.common.DataClassDecorator;
import alrinor.goodstar.dataclass.UserFeedback;

public class FeedBackSubmitTask extends AsyncTask<Void, Integer, Boolean> {
	private Context context;
	UserFeedback feedback;
	private ProgressDialog progressDialog;
	final UserFeedBackActivity activity;

	public FeedBackSubmitTask(UserFeedBackActivity activity, Context context, UserFeedback feedback) {
		this.activity = activity;
		this.context = context;
		this.feedback = feedback;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage("正在提交···");
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(true);
		// Cancelling the dialog posts message 1 to the activity's handler, which cancels this task
		// while it runs.
		Message cancelMessage = UserFeedBackActivity.getHandler(activity).obtainMessage();
		cancelMessage.what = 1;
		progressDialog.setCancelMessage(cancelMessage);
		progressDialog.show();
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		DataClassDecorator<UserFeedback> decorator = new DataClassDecorator<UserFeedback>(feedback);
		decorator.getDataClassFromNet(new FeedBackNetParams(this));
		// A null return head counts as failure; otherwise the head's success code decides.
		return (decorator.returnHead == null) ? false : decorator.returnHead.isSuccessByCode();
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		if ((progressDialog != null) && (progressDialog.isShowing())) {
			progressDialog.dismiss();
		}
		if (result) {
			UserFeedBackActivity.showMessage(activity, "提交成功！感谢您的参与！");
			// The screen closes only on success, so after a failure the typed feedback stays for
			// another try.
			activity.finish();
		} else {
			UserFeedBackActivity.showMessage(activity, "提交失败···");
		}
	}
}
