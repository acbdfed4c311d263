/*
 * Runs the activity's current DataTask off the UI thread while a progress indicator is shown, then
 * reports the outcome to the activity's handler. onPreExecute shows the progress and runs the
 * task's own setup. doInBackground turns the task's boolean into 0 or 1. onPostExecute sends that
 * code as the message's what value and then hides the progress.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Message;
import android.view.View;

import alrinor.goodstar.common.BasicActivity;

public class DataLoadTask extends AsyncTask<String, String, Integer>{
	
	final BasicActivity activity;
	
	private DataLoadTask(BasicActivity activity) {
		super();
		this.activity = activity;
	}

	// the second argument is not used
	public DataLoadTask(BasicActivity activity, ProgressAnimationStartRunnable ignored) {
		this(activity);
	}

	@Override
	protected Integer doInBackground(String... params) {
		
		return BasicActivity.getDataTask(activity).doInBackground() ? 0
				: 1;

	}

	@Override
	protected void onPostExecute(Integer result) {
		
		super.onPostExecute(result);


		Message msg = BasicActivity.getHandler(activity).obtainMessage();
		if (result == 0) {
			msg.what = 0;

			// The guide image is shown only after a successful load, and only when the activity
			// has one.
			if (BasicActivity.getGuideImage(activity) != null) {
				BasicActivity.getGuideImage(activity)
						.setVisibility(View.VISIBLE);
			}

		} else {
			msg.what = 1;
		}
		msg.sendToTarget();

		activity.hideProgress();
	}

	@Override
	protected void onPreExecute() {

		super.onPreExecute();
		activity.showProgress("正在载入");
		BasicActivity.getDataTask(activity).onPreExecute();

	}
}
