// Stand-in for the Play billing client library: holds the context and the PURCHASES_UPDATED receiver.
package b2;

import android.content.Context;

public class u_2 {
    public final Context a;
    public final t_2 b;

    public u_2(Context a, h_2 listener) {
        this.a = a;
        this.b = new t_2(this, listener);
    }
}
