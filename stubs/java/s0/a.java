// Stand-in for the fragment library's transaction: adds and removes fragments' views on commit.
package s0;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class a {
    final k_2 manager;
    final List<Runnable> operations = new ArrayList<>();

    public a(k_2 manager) {
        this.manager = manager;
    }

    public a add(int containerId, Fragment fragment) {
        operations.add(() -> {
            fragment.activity = manager.activity;
            fragment.E(null);
            ViewGroup container = manager.activity.findViewById(containerId);
            fragment.F = fragment.F(manager.activity.getLayoutInflater(), container, null);
            if (fragment.F != null) {
                container.addView(fragment.F);
            }
        });
        return this;
    }

    /** Removes the fragment: its view is destroyed and it leaves its activity. */
    public a m(Fragment fragment) {
        operations.add(() -> {
            if (fragment.F != null && fragment.F.getParent() instanceof ViewGroup) {
                ((ViewGroup) fragment.F.getParent()).removeView(fragment.F);
            }
            fragment.F = null;
            fragment.activity = null;
        });
        return this;
    }

    /** Commits: the operations run in order on the main thread's next turn. */
    public int c() {
        List<Runnable> committed = new ArrayList<>(operations);
        operations.clear();
        new Handler(Looper.getMainLooper()).post(() -> committed.forEach(Runnable::run));
        return 0;
    }
}
