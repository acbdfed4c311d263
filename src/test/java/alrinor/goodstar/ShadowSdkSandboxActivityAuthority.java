/*
 * Robolectric shadow that replaces one static check of a hidden platform class with a constant
 * answer. Every intent is reported as not being a sandbox activity.
 */
package alrinor.goodstar;

import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host shadow for tests: LocalActivityManager asks SdkSandboxActivityAuthority whether a child
 * intent is an SDK-sandbox activity, which fails under Robolectric at SDK 35. The app hosts no such
 * activity, so the answer is false. Named in robolectric.properties.
 */
@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
public class ShadowSdkSandboxActivityAuthority {

	@Implementation
	protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
		// Both arguments are ignored, so no state of the context or intent is read.
		return false;
	}
}
