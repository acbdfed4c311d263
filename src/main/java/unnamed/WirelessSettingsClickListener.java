/*
 * A dialog button listener that opens the system wireless settings screen from the splash
 * activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import alrinor.goodstar.activity.SplashActivity;

public class WirelessSettingsClickListener implements DialogInterface.OnClickListener {
	final SplashActivity activity;
	
	public WirelessSettingsClickListener(SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The dialog is dismissed before the settings screen starts, so it is gone when the user
		// returns.
		dialog.dismiss();
		Intent settingsIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
		activity.startActivity(settingsIntent);
	}
}
