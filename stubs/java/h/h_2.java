// Stand-in for the compatibility library's activity base.
package h;

import androidx.fragment.app.FragmentActivity;

public class h_2 extends FragmentActivity {
}
