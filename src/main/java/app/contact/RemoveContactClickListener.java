package app.contact;

import android.view.View;

import com.tl.whatstracker.SplashActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import h.g_2;

public class RemoveContactClickListener implements View.OnClickListener {
    public final TrackerListAdapter holder;
    public final Contact contact;

    public RemoveContactClickListener(TrackerListAdapter holder, Contact contact) {
        this.holder = holder;
        this.contact = contact;
    }

    @Override
    public void onClick(final View view) {
        // Asks for confirmation first. The removeContact request is sent only when Yes is chosen,
        // and No just closes the dialog.
        g_2.a builder1 = new g_2.a(holder.activity);
        builder1.a.f = "Are you sure ?";

        builder1.a.k=true;
        builder1.a.g="Yes";
        builder1.a.h=(dialog, id) -> {
                // 5 s timeout with one retry
                Request<String> removeContactRequest = new RemoveContactRequest(holder, Request.Method.POST,
                        new String(SplashActivity.mainUrl()) + "removeContact", new RemoveContactResponseListener(holder),
                        new RemoveContactErrorListener(holder), contact.number);
                removeContactRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                // The list is not changed here, and the response listener only shows a toast.
                Volley.newRequestQueue(holder.activity).add(removeContactRequest);
                // User clicked OK button
                dialog.cancel();
            };

        builder1.a.i="No";
        builder1.a.j=(dialog, id) -> {
                dialog.cancel();
            };


        g_2 alert11 = builder1.a();
        alert11.show();
    }
}
