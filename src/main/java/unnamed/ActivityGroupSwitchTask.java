/*
 * A Runnable that, when run, switches the wrapped activity group to index 0.
 */
package unnamed;

import alrinor.goodstar.activity.AlrinorActivityGroup;

public class ActivityGroupSwitchTask implements Runnable {
	final AlrinorActivityGroup group;
	
	public ActivityGroupSwitchTask(AlrinorActivityGroup group) {
		this.group = group;
	}
	
	@Override
	public void run() {
		group.switchActivity(0);
	}
}
