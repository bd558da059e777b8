package app.contact;

import android.util.Log;

import d2.p_2;
import d2.t_2;

/**
 * Only logs the error, and the fragment argument is not kept.
 */
public class AddContactErrorListener implements p_2.a {
    public AddContactErrorListener(AddNumberFragment addNumberFragment) {
    }

    @Override
    public void a(t_2 error) {
        Log.e("TAG", "onErrorResponse: " + error.getMessage());    }
}
