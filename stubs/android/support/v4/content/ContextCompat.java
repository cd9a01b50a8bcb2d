// Replaces the support library's ContextCompat, which this machine can't fetch: only checkSelfPermission.
package android.support.v4.content;

import android.content.Context;
import android.os.Process;

public class ContextCompat {

	/** The context's own answer for this process: PERMISSION_GRANTED or PERMISSION_DENIED. */
	public static int checkSelfPermission(Context context, String permission) {
		return context.checkPermission(permission, Process.myPid(), Process.myUid());
	}
}
