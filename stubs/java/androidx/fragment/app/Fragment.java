// Stand-in for the fragment library's Fragment: a piece of screen that a FragmentActivity shows.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    /** The view that onCreateView(...) made. */
    public View mView;
    public FragmentActivity activity;

    /** Called when the fragment is created. */
    public void onCreate(Bundle savedInstanceState) {
    }

    /** Makes the fragment's view. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public Context requireContext() {
        // Gives null when the fragment is not attached; the library's requireContext throws
        // IllegalStateException instead.
        return activity;
    }
}
