/*
 * Remove-button handler for one contact row. It shows a cancelable "Are you sure ?" dialog, and on
 * Yes it queues a POST to the removeContact endpoint for the contact's number, with response and
 * error listeners bound to the same adapter. No only closes the dialog.
 */
package app.contact;

import android.view.View;

import com.tl.whatstracker.SplashActivity;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

public class RemoveContactClickListener implements View.OnClickListener {
    public final TrackerListAdapter adapter;
    public final Contact contact;

    public RemoveContactClickListener(TrackerListAdapter adapter, Contact contact) {
        this.adapter = adapter;
        this.contact = contact;
    }

    @Override
    public void onClick(final View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
        // Dialog settings are written straight into the builder's P params rather than through its
        // setters.
        builder.P.mMessage = "Are you sure ?";

        builder.P.mCancelable=true;
        builder.P.mPositiveButtonText="Yes";
        builder.P.mPositiveButtonListener=(dialog, id) -> {
                // 5 s timeout with one retry
                Request<String> removeContactRequest = new RemoveContactRequest(adapter, Request.Method.POST,
                        new String(SplashActivity.mainUrl()) + "removeContact", new RemoveContactResponseListener(adapter),
                        new RemoveContactErrorListener(adapter), contact.number);
                // With backoff multiplier 1, the single retry waits up to 10 s.
                removeContactRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                // A new queue is created for each removal, and the dialog then closes without
                // waiting for the reply.
                Volley.newRequestQueue(adapter.activity).add(removeContactRequest);
                // User clicked OK button
                dialog.cancel();
            };

        builder.P.mNegativeButtonText="No";
        builder.P.mNegativeButtonListener=(dialog, id) -> {
                dialog.cancel();
            };


        AlertDialog alert = builder.create();
        alert.show();
    }
}
