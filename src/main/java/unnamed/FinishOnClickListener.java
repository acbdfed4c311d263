/*
 * Dialog button handler that finishes the given target activity when clicked. The target can
 * differ from the BasicActivity it was built with, and the dialog itself is not cancelled here.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import alrinor.goodstar.common.BasicActivity;

public class FinishOnClickListener implements OnClickListener {
	
	final BasicActivity activity;
	final Activity finishTarget;
	
	public FinishOnClickListener(BasicActivity activity, Activity finishTarget) {
		super();
		this.activity = activity;
		this.finishTarget = finishTarget;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		finishTarget.finish();
	}
}
