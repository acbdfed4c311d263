package alrinor.goodstar;

/**
 * Permission name constants for this app.
 */
public final class Manifest$permission {
	public static final String BAIDU_LOCATION_SERVICE="android.permission.BAIDU_LOCATION_SERVICE";
}
