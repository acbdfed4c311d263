package unnamed;

import alrinor.goodstar.common.DataClass.NetParams;

class UpdateNetParams extends NetParams {
	final SettingTask task;

	UpdateNetParams(SettingTask settingTask) {
		this.task = settingTask;
	}

	/**
	 * Sends one fixed parameter naming the platform to the update check.
	 */
	@Override
	public String[] getNetParams() {
		String platform = "jwb";
		String[] params = new String[1];
		params[0] = platform;
		return params;
	}
}
