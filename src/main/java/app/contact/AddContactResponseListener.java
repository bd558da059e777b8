package app.contact;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.BackStackRecord;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public class AddContactResponseListener implements Response.Listener<String> {
    public final AddNumberFragment fragment;

    public AddContactResponseListener(AddNumberFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Both status outcomes hide and remove the fragment and toast the server message. Only a JSON
     * error leaves the form on screen. A reply that arrives after the form was removed is only logged.
     */
    @Override
    public void onResponse(String response) {
        try {
            Log.i("response", "re-->" + response);
            if (fragment.mView == null || fragment.getActivity() == null) return;
            // strips a UTF-8 byte order mark read as single-byte characters
            String non_bom = response.replace("\u00ef\u00bb\u00bf", "");
            JSONObject jsonObject=new JSONObject(non_bom);
            // getString throws JSONException when status or message is missing, and the catch
            // below only logs it.
            String status = jsonObject.getString("status");
            String message = jsonObject.getString("message");

            if (status.equalsIgnoreCase("1")) {

                fragment.mView.setVisibility(View.GONE);
                BackStackRecord fm = new BackStackRecord(fragment.getActivity().getSupportFragmentManager());
                fm.remove(fragment);
                fm.commit();
                Toast.makeText(fragment.getActivity(), "" + message, Toast.LENGTH_SHORT).show();

            } else {
                fragment.mView.setVisibility(View.GONE);
                BackStackRecord fm = new BackStackRecord(fragment.getActivity().getSupportFragmentManager());
                fm.remove(fragment);
                fm.commit();
                Toast.makeText(fragment.getActivity(), "" + message, Toast.LENGTH_SHORT).show();
            }


        } catch (JSONException e) {
            Log.e("TAG", "onResponse: " + e.getMessage());
            e.printStackTrace();
        }
    }
}
