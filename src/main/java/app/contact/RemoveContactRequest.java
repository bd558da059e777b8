package app.contact;

import android.util.Log;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import d2.p_2;
import e2.h_2;

/**
 * POST body for removeContact, sent as JSON: users_id from the session and the contact's mobile
 * number.
 */
public class RemoveContactRequest extends h_2 {
    public final TrackerListAdapter holder;
    public final String contactNumber;

    public RemoveContactRequest(TrackerListAdapter holder, int method, String url, p_2.b_2 listener, p_2.a errorListener, String contactNumber) {
        super(method, url, listener, errorListener);
        this.holder = holder;
        this.contactNumber = contactNumber;
    }

    @Override
    public byte[] f() {
        // values are quoted so that they cannot break the JSON body
        String JSONData = "{\"users_id\":"+ JSONObject.quote(String.valueOf(holder.session.getUserId()))+",\"mobile\":"+JSONObject.quote(String.valueOf(contactNumber))+"}";

        Log.e((holder.logTag), "getBody: "+JSONData);

        // Encoded with the platform default charset.
        return JSONData.getBytes();
    }

    @Override
    public Map<String, String> i() {
        HashMap<String, String>  params = new HashMap<String, String>();
         params.put("Content-Type", "application/json");
        return params;
    }

}
