/*
 * Keeps one process-wide, unsynchronized list of pause flags. Callers add and remove entries
 * themselves, and toStateString renders the list as bracketed true/false values, e.g. "[false,
 * true]".
 */
package alrinor.goodstar;

import java.util.ArrayList;
import java.util.Arrays;

public class ActivityStateList {
	private static ArrayList<ActivityStateList.ActivityState> states;
	
	static {
		states = new ArrayList<ActivityStateList.ActivityState>();
	}
	
	public static void addState(ActivityStateList.ActivityState state) {
		states.add(state);
	}

	public static void delState(ActivityStateList.ActivityState state) {
		// ActivityState does not override equals, so this removes the first entry that is the same
		// object, not any entry with the same flag.
		states.remove(state);
	}

	public static ArrayList<ActivityStateList.ActivityState> getStateList() {
		return states;
	}
	
	public static String toStateString() {
		return Arrays.toString(states.toArray());
	}

	public static class ActivityState {
		public boolean isPause = false;
		public ActivityState(boolean isPause) {
			this.isPause = isPause;
		}
		@Override
		public String toString() {
			return isPause + "";
		}
	}
}
