// Stand-in for Firestore's debug logger.
package util;

import android.util.Log;

public final class DebugLog {
    public static void debug(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
