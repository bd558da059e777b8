// Stand-in for the Play billing client library: the client. State a_4: 0 disconnected, 1 connecting, 2 connected, 3 closed. The flags
// say what the connected Play Store supports.
package b2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.vending.PlayStore;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class d_2 extends c_2 {
    static final ExecutorService WORKERS = Executors.newCachedThreadPool();

    public int a_4;
    /** The library version. */
    public final String b;
    public final u_2 d;
    public final Context e;
    public final Context f;
    public p_2 h;
    /** Subscriptions. */
    public boolean i;
    /** Subscription updates. */
    public boolean j;
    /** Extra buy parameters. */
    public boolean l;
    /** Acknowledge. */
    public boolean m;
    /** Several products in one purchase. */
    public boolean o;
    /** Product package names. */
    public boolean p;
    /** Pending purchases. */
    public boolean q;
    public PlayStore service;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public d_2(String version, Context context, h_2 listener) {
        this.b = version != null ? version : "3.0.3";
        this.e = context;
        this.f = context;
        this.d = new u_2(context, listener);
    }

    @Override
    public boolean a() {
        return a_4 == 2 && service != null;
    }

    /** The result for a call that could not start. */
    public g_2 b() {
        return q_2.l;
    }

    /** Reports a failed purchase flow to the purchases listener. */
    public void d(g_2 result) {
        d.b.a_4.z(result, null);
    }

    /** Runs the call on a worker; when it has not ended within the timeout it is cancelled and onTimeout runs. */
    public <T> Future<T> e(Callable<T> callable, long timeout, Runnable onTimeout) {
        Future<T> future = WORKERS.submit(callable);
        handler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                if (onTimeout != null) {
                    onTimeout.run();
                }
            }
        }, timeout);
        return future;
    }
}
