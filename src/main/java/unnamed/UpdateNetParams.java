/*
 * Supplies the update-check request's parameters: one fixed string that does not depend on the
 * owning task.
 */
package unnamed;

import alrinor.goodstar.common.DataClass.NetParams;

class UpdateNetParams extends NetParams {
	final SettingTask task;

	UpdateNetParams(SettingTask settingTask) {
		this.task = settingTask;
	}

	@Override
	public String[] getNetParams() {
		return new String[] { "jwb" };
	}
}
