// Stand-in for the Play billing client library: the results it reports.
package b2;

public final class q_2 {
    public static final int OK = 0;
    public static final int SERVICE_DISCONNECTED = -1;
    public static final int FEATURE_NOT_SUPPORTED = -2;
    public static final int SERVICE_TIMEOUT = -3;
    public static final int BILLING_UNAVAILABLE = 3;
    public static final int DEVELOPER_ERROR = 5;

    /** Acknowledge not supported. */
    public static final g_2 b = of(FEATURE_NOT_SUPPORTED);
    /** No billing service on the device. */
    public static final g_2 c = of(BILLING_UNAVAILABLE);
    /** Already connecting. */
    public static final g_2 d = of(DEVELOPER_ERROR);
    /** Empty product type. */
    public static final g_2 f = of(DEVELOPER_ERROR);
    /** Extra buy parameters not supported. */
    public static final g_2 g = of(FEATURE_NOT_SUPPORTED);
    /** Offer tokens not supported. */
    public static final g_2 h = of(FEATURE_NOT_SUPPORTED);
    /** Empty purchase token. */
    public static final g_2 i = of(DEVELOPER_ERROR);
    /** Connected. */
    public static final g_2 k = of(OK);
    /** Not connected. */
    public static final g_2 l = of(SERVICE_DISCONNECTED);
    /** Timed out. */
    public static final g_2 m = of(SERVICE_TIMEOUT);
    /** Subscriptions not supported. */
    public static final g_2 n = of(FEATURE_NOT_SUPPORTED);
    /** Subscription updates not supported. */
    public static final g_2 o = of(FEATURE_NOT_SUPPORTED);
    /** Several products in one purchase not supported. */
    public static final g_2 p = of(FEATURE_NOT_SUPPORTED);

    static g_2 of(int code) {
        g_2 result = new g_2();
        result.a = code;
        return result;
    }
}
