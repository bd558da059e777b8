/*
 * Volley POST request whose JSON body is built from the add-number form at send time, when Volley
 * calls getBody, and is sent with a JSON Content-Type header.
 */
package app.contact;

import android.util.Log;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class AddContactRequest extends StringRequest {
    public final AddNumberFragment fragment;

    public AddContactRequest(AddNumberFragment fragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    /**
     * Country code and number are joined with no separator, so code "44" and number "7700" give
     * mobile "447700"; the user id also goes out as a quoted string.
     */
    @Override
    public byte[] getBody() {
        // values are quoted so that user input cannot break the JSON body
        String JSONData = "{\"users_id\":"+JSONObject.quote(String.valueOf(fragment.userSession.getUserId()))+",\"mobile\":"+JSONObject.quote(fragment.selectedCountryCode+fragment.numberEdit.getText().toString())+",\"nik_name\":"+JSONObject.quote(fragment.nickNameEdit.getText().toString())+"}";
        Log.e((fragment.logTag), "getBody: "+JSONData);

        // getBytes() uses the platform default charset, which is UTF-8 on Android.
        return JSONData.getBytes();
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String>  params = new HashMap<String, String>();
        params.put("Content-Type", "application/json");
        return params;
    }
}
