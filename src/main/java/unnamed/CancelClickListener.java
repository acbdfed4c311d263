/*
 * Dialog button handler that cancels the dialog whose button was clicked, which runs that dialog's
 * cancel handling instead of a silent dismiss.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import alrinor.goodstar.common.BasicActivity;

public class CancelClickListener implements OnClickListener {
	
	final BasicActivity activity;
	
	public CancelClickListener(BasicActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
