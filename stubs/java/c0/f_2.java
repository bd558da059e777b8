// Stand-in for the HTTP library's entry point that makes a request queue.
package c0;

import android.content.Context;

import d2.o_2;

public class f_2 {
    public static o_2 d0(Context context) {
        return new o_2();
    }
}
