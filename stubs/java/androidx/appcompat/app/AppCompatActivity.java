// Stand-in for the compatibility library's activity base.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/**
 * Adds nothing to FragmentActivity here; the library's AppCompatActivity adds the action bar and
 * AppCompat theming.
 */
public class AppCompatActivity extends FragmentActivity {
}
