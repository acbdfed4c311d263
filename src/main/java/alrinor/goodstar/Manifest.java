/*
 * Holds a single custom permission name as a compile-time string constant.
 */
package alrinor.goodstar;

public final class Manifest {

	public final static class permission {
		public static final String BAIDU_LOCATION_SERVICE="android.permission.BAIDU_LOCATION_SERVICE";
	}
}
