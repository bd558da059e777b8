// Stand-in for the fragment library's fragment manager.
package androidx.fragment.app;

/**
 * This has no beginTransaction(), unlike the library's manager; transactions are made as new
 * BackStackRecord(manager).
 */
public class FragmentManager {
    public final FragmentActivity activity;

    public FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }
}
