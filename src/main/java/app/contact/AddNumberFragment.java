/*
 * Form for adding a tracked number: onCreateView inflates the layout, creates a UserSession and
 * wires the two buttons. Done requires a non-empty nickname and number, copies the picker's
 * country code into selectedCountryCode and queues a POST. AddContactRequest reads these public
 * fields when its body is built, and AddContactResponseListener hides and removes the fragment
 * once a reply parses. Cancel hides and removes the fragment without sending anything.
 */
package app.contact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import com.hbb20.CountryCodePicker;
import com.tl.whatstracker.R;
import com.tl.whatstracker.SplashActivity;

public class AddNumberFragment extends Fragment {
    public String logTag = "AddNumberFragment***";
    public Button doneButton;
    public Button cancelButton;
    public EditText numberEdit;
    public EditText nickNameEdit;
    public CountryCodePicker countryCodePicker;
    /**
     * Null until the first valid done click, and it must be set before sending because the request
     * body reads it.
     */
    public String selectedCountryCode;
    public UserSession userSession;
    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public AddNumberFragment() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_add_number, container, false);
        userSession = new UserSession(requireContext());
        nickNameEdit = rootView.findViewById(R.id.fragment_nickname_edit_text);
        countryCodePicker  = rootView.findViewById(R.id.countryCodePickerView);
        numberEdit  = rootView.findViewById(R.id.fragment_new_number_edit_text);
        cancelButton = rootView.findViewById(R.id.fragment_button_cancel);
        doneButton = rootView.findViewById(R.id.fragment_button_done);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view is hidden first because commit() only schedules the removal to run
                // later.
                AddNumberFragment.this.mView.setVisibility(View.GONE);
                BackStackRecord fm = new BackStackRecord(getActivity().getSupportFragmentManager());
                fm.remove(AddNumberFragment.this);
                fm.commit();
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The nickname is checked first, so with both fields empty only the name prompt
                // shows; text is not trimmed, so spaces count as input.
                if(nickNameEdit.getText().toString().isEmpty())
                    Toast.makeText(requireContext(),"Please Enter Name",Toast.LENGTH_SHORT).show();
                else if(numberEdit.getText().toString().isEmpty())
                    Toast.makeText(requireContext(),"Please Enter Number",Toast.LENGTH_SHORT).show();
                else {
                    selectedCountryCode = countryCodePicker.getSelectedCountryCode();
                    sendDataToServer();
                }
            }
        });



        return rootView;
    }

    private void sendDataToServer() {
        // A new request queue is created for each send.
        RequestQueue requestQueue = Volley.newRequestQueue(requireContext());
        final String addContactUrl = new String(SplashActivity.mainUrl())+"addContact";

        Request<String> addContactPostRequest = new AddContactRequest(this, Request.Method.POST, addContactUrl, new AddContactResponseListener(this), new AddContactErrorListener(this));
        // no caching, 20 s timeout with one retry
        addContactPostRequest.setShouldCache(false);
        // With backoff multiplier 1 the retry's timeout doubles, so the retry waits up to 40 s.
        addContactPostRequest.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(addContactPostRequest);
    }
}
