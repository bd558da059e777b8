/*
 * Parses the remove-contact reply and shows a success toast when status equals "1" ignoring case,
 * or an error toast for any other status. A reply that is not JSON, or that lacks status or
 * message, throws JSONException, which is only logged.
 */
package app.contact;

import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public class RemoveContactResponseListener implements Response.Listener<String> {
    public final TrackerListAdapter adapter;

    public RemoveContactResponseListener(TrackerListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject=new JSONObject(response);
            String status = jsonObject.getString("status");
            String message = jsonObject.getString("message");

            // getString also accepts a numeric status, so 1 and "1" both count as success.
            if (status.equalsIgnoreCase("1")) {
                Toast.makeText(adapter.activity, "Successfully Remove Contact", Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(adapter.activity, "Error While Removing Contact", Toast.LENGTH_SHORT).show();
            }


        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(adapter.logTag, e.toString());
        }

    }
}
