// Stand-in for the fragment library's FragmentActivity: an Activity with a fragment manager.
package androidx.fragment.app;

import android.app.Activity;

import s0.k_2;

public class FragmentActivity extends Activity {
    final k_2 fragments = new k_2(this);

    public k_2 q() {
        return fragments;
    }
}
