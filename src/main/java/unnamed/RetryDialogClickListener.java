/*
 * Dialog button handler that reruns whatever data task the activity last stored, so one listener
 * serves retries for any screen built on BasicActivity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import alrinor.goodstar.common.BasicActivity;

/**
 * Retries by running the activity's current data task through prepareData again.
 */
public class RetryDialogClickListener implements OnClickListener {
	
	final BasicActivity activity;

	public RetryDialogClickListener(BasicActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.prepareData(BasicActivity.getDataTask(activity));
	}
}
