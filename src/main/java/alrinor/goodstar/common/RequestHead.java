/*
 * Process-wide head built once by init from the application's version and the stored user UUID,
 * then read through getRequestHead, which gives null until init has run.
 */
package alrinor.goodstar.common;

import android.content.Context;

import alrinor.goodstar.AlrinorApplication;
import alrinor.goodstar.AlrinorPreferences;

/**
 * Client and page information sent with every request.
 */
public class RequestHead {
	private static volatile RequestHead requestHead;

	public String clientVersion;
	public String deviceId;
	public Operation operation = new Operation();

	/**
	 * Later calls keep the first head, even when given another context; the application context
	 * must be an AlrinorApplication or the cast throws.
	 */
	public static synchronized void init(Context context) {
		if (requestHead == null) {
			RequestHead head = new RequestHead();
			head.clientVersion = ((AlrinorApplication) context.getApplicationContext()).getVersion();
			head.deviceId = AlrinorPreferences.getUserUUID(context);
			// The head is published only after its fields are set, and the field is volatile, so
			// an unsynchronized getRequestHead never sees a half-filled head.
			requestHead = head;
		}
	}

	public static RequestHead getRequestHead() {
		return requestHead;
	}

	public static class Operation {
		public String pageCode = "";
		public String actionCode = "";
	}
}
