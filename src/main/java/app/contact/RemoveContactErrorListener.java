/*
 * Logs a failed remove-contact request under the adapter's log tag, joining the error's string
 * form and its message; nothing is shown to the user.
 */
package app.contact;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class RemoveContactErrorListener implements Response.ErrorListener {
    public final TrackerListAdapter adapter;

    public RemoveContactErrorListener(TrackerListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e(adapter.logTag, error.toString()+" - "+error.getMessage());    }
}
