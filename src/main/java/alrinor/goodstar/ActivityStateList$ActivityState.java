package alrinor.goodstar;

/**
 * Pause flag for one activity.
 */
public class ActivityStateList$ActivityState {
	public boolean isPause = false;
	public ActivityStateList$ActivityState(boolean isPause) {
		this.isPause = isPause;
	}
	@Override
	public String toString() {
		// Yields "true" or "false".
		return isPause + "";
	}
}
