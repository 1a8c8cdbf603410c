package cn.sylatec.android.aspirin.tv;

import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric has no SDK sandbox service, which SDK 35 asks about when an activity is embedded
 * through LocalActivityManager (MainActivity's pages): no intent is a sandbox one.
 */
@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
public class ShadowSdkSandboxActivityAuthority {

	@Implementation
	protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
		// False for every intent, so embedded activities start as ordinary ones.
		return false;
	}
}
