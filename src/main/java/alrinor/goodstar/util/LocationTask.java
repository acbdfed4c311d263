/*
 * Only a container for the listener interface, with no state or behaviour of its own.
 */
package alrinor.goodstar.util;

/**
 * Callbacks of a location task (see BaiduLocationTask).
 */
public class LocationTask {

	public static interface LocationTaskListener {
		public void preGetLocation();

		public void postGetLocation(Boolean result);
	}
}
