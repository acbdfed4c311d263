/*
 * Dialog button handler that starts the system wireless settings screen through an implicit
 * intent; it does not dismiss the dialog, and the calling activity stays open beneath the new
 * screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import alrinor.goodstar.common.BasicActivity;

/**
 * "设置网络" in the no-network dialog: opens the system wireless settings.
 */
public class GoSettingsClickListener implements DialogInterface.OnClickListener {

	final BasicActivity activity;

	public GoSettingsClickListener(BasicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
	}
}
