// Stand-in for the HTTP library's request: method, address, body, headers and where the answer goes.
package d2;

import java.util.HashMap;
import java.util.Map;

public abstract class n_2 {
    public final int method;
    public final String url;
    public final p_2.a errorListener;
    /** Whether the answer may be cached; this stand-in caches nothing. */
    public boolean k = true;
    public f_2 m = new f_2(2500, 1, 1.0F);

    public n_2(int method, String url, p_2.a errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    /** The body, or null for none. */
    public byte[] f() {
        return null;
    }

    /** The headers. */
    public Map<String, String> i() {
        return new HashMap<>();
    }

    public abstract void deliver(String response);
}
