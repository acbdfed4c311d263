/*
 * A dialog button listener that finishes the splash activity whichever button was pressed, without
 * dismissing the dialog itself.
 */
package unnamed;

import android.content.DialogInterface;

import alrinor.goodstar.activity.SplashActivity;

public class SplashExitClickListener implements DialogInterface.OnClickListener {
	final SplashActivity activity;
	
	public SplashExitClickListener(SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
