// Stand-in for the Play billing client library: its log and bundle helpers.
package com.android.billingclient.util;

import android.os.Bundle;
import android.util.Log;

public class BillingHelper {
    public static void logVerbose(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logWarn(String tag, String message) {
        Log.w(tag, message);
    }

    /** The response code in the bundle; 6 (error) when the bundle or its code is missing. */
    public static int getResponseCodeFromBundle(Bundle bundle, String tag) {
        // A bundle without RESPONSE_CODE gives 6 here; the library's helper gives 6 only for a
        // null bundle and takes a missing code as OK (0).
        if (bundle == null || !bundle.containsKey("RESPONSE_CODE")) {
            logWarn(tag, "No response code in the answer.");
            return 6;
        }
        return bundle.getInt("RESPONSE_CODE");
    }

    /** The debug message in the bundle, or an empty text. */
    public static String getDebugMessageFromBundle(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }
}
