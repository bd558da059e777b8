// Stand-in for the fragment library's transaction: adds and removes fragments' views on commit.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class BackStackRecord {
    final FragmentManager manager;
    final List<Runnable> operations = new ArrayList<>();

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    public BackStackRecord add(int containerId, Fragment fragment) {
        operations.add(() -> {
            fragment.activity = manager.activity;
            fragment.onCreate(null);
            ViewGroup container = manager.activity.findViewById(containerId);
            fragment.mView = fragment.onCreateView(manager.activity.getLayoutInflater(), container, null);
            if (fragment.mView != null) {
                container.addView(fragment.mView);
            }
        });
        return this;
    }

    /** Removes the fragment: its view is destroyed and it leaves its activity. */
    public BackStackRecord remove(Fragment fragment) {
        operations.add(() -> {
            if (fragment.mView != null && fragment.mView.getParent() instanceof ViewGroup) {
                ((ViewGroup) fragment.mView.getParent()).removeView(fragment.mView);
            }
            fragment.mView = null;
            fragment.activity = null;
        });
        return this;
    }

    /** Commits: the operations run in order on the main thread's next turn. */
    public int commit() {
        List<Runnable> committed = new ArrayList<>(operations);
        operations.clear();
        new Handler(Looper.getMainLooper()).post(() -> committed.forEach(Runnable::run));
        // This is always 0 here; the library returns the back stack entry's id, or a negative
        // number when the transaction was not added to the back stack.
        return 0;
    }
}
