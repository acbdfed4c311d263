/*
 * Dialog button handler that exits the app through AppUtil.exit, passing the settings activity's
 * application context; which button was pressed is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import alrinor.goodstar.activity.setting.SettingActivity;
import alrinor.goodstar.util.AppUtil;

public class ExitConfirmListener implements DialogInterface.OnClickListener {
	final SettingActivity activity;

	public ExitConfirmListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		AppUtil.exit(this.activity.getApplicationContext());
	}
}
