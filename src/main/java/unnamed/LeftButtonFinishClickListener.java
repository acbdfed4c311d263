/*
 * Click handler that finishes the given BasicActivity, returning to the previous screen on the
 * back stack; the clicked view is not inspected.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import alrinor.goodstar.common.BasicActivity;

/**
 * Closes the owning activity when the view is clicked.
 */
public class LeftButtonFinishClickListener implements OnClickListener {
	
	final BasicActivity activity;

	public LeftButtonFinishClickListener(BasicActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
