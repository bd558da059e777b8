// Stand-in for the fragment library's Fragment: a piece of screen that a FragmentActivity shows.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    /** The view that F(...) made. */
    public View F;
    public FragmentActivity activity;

    /** Called when the fragment is created. */
    public void E(Bundle savedInstanceState) {
    }

    /** Makes the fragment's view. */
    public View F(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public FragmentActivity g() {
        return activity;
    }

    public Context l() {
        return activity;
    }
}
