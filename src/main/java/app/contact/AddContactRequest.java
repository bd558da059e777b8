package app.contact;

import android.util.Log;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import d2.p_2;
import e2.h_2;

public class AddContactRequest extends h_2 {
    public final AddNumberFragment fragment;

    public AddContactRequest(AddNumberFragment fragment, int method, String url, p_2.b_2 listener, p_2.a errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    /**
     * The body holds users_id, then mobile as the country code followed by the typed digits, then
     * nik_name. For example, code 91 and number 98765 give mobile 9198765.
     */
    @Override
    public byte[] f() {
        // values are quoted so that user input cannot break the JSON body
        String JSONData = "{\"users_id\":"+JSONObject.quote(String.valueOf(fragment.userSession.getUserId()))+",\"mobile\":"+JSONObject.quote(fragment.selectedCountryCode+fragment.numberEdit.getText().toString())+",\"nik_name\":"+JSONObject.quote(fragment.nickNameEdit.getText().toString())+"}";
        Log.e((fragment.logTag), "getBody: "+JSONData);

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
