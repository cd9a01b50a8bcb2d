// Replaces the support library's ActivityCompat, which this machine can't fetch: only requestPermissions.
package android.support.v4.app;

import android.app.Activity;

public class ActivityCompat {

	/** Hands the request to the activity, which answers in onRequestPermissionsResult. */
	public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
		activity.requestPermissions(permissions, requestCode);
	}
}
