// Stand-in for the fragment library's fragment manager.
package s0;

import androidx.fragment.app.FragmentActivity;

public class k_2 {
    public final FragmentActivity activity;

    public k_2(FragmentActivity activity) {
        this.activity = activity;
    }
}
