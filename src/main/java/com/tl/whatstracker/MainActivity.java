/*
 * Shows the user's tracked contacts. On every resume it posts the stored user id to the backend's
 * getContacts endpoint, replaces the shared contact list with the reply and tells the adapter to
 * redraw. The list object is created once and handed to the adapter, so it must be cleared and
 * refilled in place and never reassigned. The add button lays AddNumberFragment over the list in
 * the fragment container.
 */
package com.tl.whatstracker;

import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.contact.AddNumberFragment;
import app.contact.Contact;
import app.contact.TrackerListAdapter;
import app.contact.UserSession;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.BackStackRecord;

/** The tracker list: the user's contacts from the server, and a button that shows the add form. */
public class MainActivity extends AppCompatActivity {
    public String logTag = "MainActivity***";
    public UserSession session;
    public final List<Contact> contacts = new ArrayList<>();
    public TrackerListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        session = new UserSession(this);
        adapter = new TrackerListAdapter(this, contacts);
        ((ListView) findViewById(R.id.tracker_list)).setAdapter(adapter);
        findViewById(R.id.add_number_button).setOnClickListener(view ->
                new BackStackRecord(getSupportFragmentManager()).add(R.id.fragment_container, new AddNumberFragment()).commit());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume picks up contacts added or removed while a form, dialog or
        // other screen was in front; the tests pause and resume the activity to force a reload.
        loadContacts();
    }

    public void loadContacts() {
        // Volley delivers both callbacks on the main thread, so the contacts list and the adapter
        // are touched here without locking.
        StringRequest request = new StringRequest(Request.Method.POST, SplashActivity.mainUrl() + "getContacts", response -> {
            try {
                JSONArray data = new JSONObject(response).getJSONArray("data");
                // The list is cleared only after the reply has parsed as an object with a data
                // array. If a later record lacks mobile or nik_name, the exception stops the loop
                // and the list keeps the records read so far.
                contacts.clear();
                for (int i = 0; i < data.length(); i++) {
                    JSONObject contact = data.getJSONObject(i);
                    contacts.add(new Contact(contact.getString("mobile"), contact.getString("nik_name")));
                }
                adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                Log.e(logTag, e.toString());
            }
        }, error -> Log.e(logTag, error.toString())) {
            @Override
            public byte[] getBody() {
                // The body is built by hand, e.g. {"users_id":"<id>"}; quote adds the surrounding
                // quotes and escapes the id.
                return ("{\"users_id\":" + JSONObject.quote(session.getUserId()) + "}").getBytes();
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json");
                return params;
            }
        };
        Volley.newRequestQueue(this).add(request);
    }
}
