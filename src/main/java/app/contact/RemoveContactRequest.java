/*
 * Volley request whose body is a JSON object holding the session's user id and the contact number,
 * both as quoted strings, sent with a JSON Content-Type header.
 */
package app.contact;

import android.util.Log;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class RemoveContactRequest extends StringRequest {
    public final TrackerListAdapter adapter;
    public final String contactNumber;

    public RemoveContactRequest(TrackerListAdapter adapter, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String contactNumber) {
        super(method, url, listener, errorListener);
        this.adapter = adapter;
        this.contactNumber = contactNumber;
    }

    /**
     * String.valueOf turns a null number into the text "null", which quote() wraps, so the body
     * stays valid JSON.
     */
    @Override
    public byte[] getBody() {
        // values are quoted so that they cannot break the JSON body
        String JSONData = "{\"users_id\":"+ JSONObject.quote(String.valueOf(adapter.session.getUserId()))+",\"mobile\":"+JSONObject.quote(String.valueOf(contactNumber))+"}";

        // The whole body is logged at error level under the adapter's tag.
        Log.e((adapter.logTag), "getBody: "+JSONData);

        return JSONData.getBytes();
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String>  params = new HashMap<String, String>();
         params.put("Content-Type", "application/json");
        return params;
    }

}
