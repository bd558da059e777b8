/*
 * Binds to services unless the target package is in the stopped state. getInstance lazily builds
 * one shared instance. bindService passes straight to bindServiceUnlessStopped, which looks up the
 * component's package through Wrappers and, when FLAG_STOPPED is set, logs a warning and returns
 * false. Otherwise the result of Context.bindService is returned.
 */
package app.stats;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.gms.common.wrappers.Wrappers;

import java.util.Collections;
import java.util.List;

public class ConnectionTracker {
    /**
     * Guards creation of the shared instance in getInstance.
     */
    public static final Object instanceLock = new Object();
    public static volatile ConnectionTracker instance;
    public final List<String> a = (List<String>) Collections.EMPTY_LIST;
    public final List<String> b;
    public final List<String> c;
    public final List<String> d;

    public ConnectionTracker() {
        this.b = this.a;
        this.c = this.b;
        this.d = this.c;
    }

    public final boolean bindServiceUnlessStopped(final Context context, final Intent intent, final ServiceConnection serviceConnection, final int n) {
        final ComponentName component = intent.getComponent();
        boolean stopped = false;
        // An intent with no explicit component skips the check and is bound directly.
        if (component != null) {
            final String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // FLAG_STOPPED is set for an app the user force-stopped or has never launched.
                if ((Wrappers.packageManager(context).context.getPackageManager().getApplicationInfo(packageName, 0).flags & ApplicationInfo.FLAG_STOPPED) != 0x0) {
                    stopped = true;
                } else {
                    stopped = false;
                }
            }
            catch (PackageManager.NameNotFoundException ex) {
                // An unknown package counts as not stopped, so the bind is still attempted.
                stopped = false;
            }
        }
        if (stopped) {
            Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
            return false;
        }
        // n goes through unchanged as the bind flags, and the return value tells whether the
        // system began binding.
        return context.bindService(intent, serviceConnection, n);
    }

    /**
     * Double-checked locking on instanceLock. Because instance is volatile, other threads see a fully built
     * instance.
     */
    public static ConnectionTracker getInstance() {
        if (ConnectionTracker.instance == null) {
            synchronized (ConnectionTracker.instanceLock) {
                if (ConnectionTracker.instance == null) {
                    ConnectionTracker.instance = new ConnectionTracker();
                }
            }
        }
        return ConnectionTracker.instance;
    }

    public boolean bindService(final Context context, final Intent intent, final ServiceConnection serviceConnection, final int n) {
        context.getClass().getName();
        return this.bindServiceUnlessStopped(context, intent, serviceConnection, n);
    }
}
