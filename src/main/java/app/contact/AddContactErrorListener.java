/*
 * Handles a failed add-contact request only by logging the error's message under a fixed tag; no
 * toast or screen change follows.
 */
package app.contact;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class AddContactErrorListener implements Response.ErrorListener {
    public AddContactErrorListener(AddNumberFragment addNumberFragment) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("TAG", "onErrorResponse: " + error.getMessage());    }
}
