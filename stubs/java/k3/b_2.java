// Stand-in for Play services' package-manager wrapper: holds the context whose package manager is asked.
package k3;

import android.content.Context;

public class b_2 {
    public final Context a;

    public b_2(Context a) {
        this.a = a;
    }

    public static b_2 a(Context context) {
        return new b_2(context);
    }
}
