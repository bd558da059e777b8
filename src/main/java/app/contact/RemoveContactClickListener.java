package app.contact;

import android.view.View;

import com.tl.whatstracker.SplashActivity;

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
                // method 1 is POST; 5 s timeout with one retry
                d2.n_2 removeContactRequest = new RemoveContactRequest(holder, 1,
                        new String(SplashActivity.mainUrl()) + "removeContact", new RemoveContactResponseListener(holder),
                        new RemoveContactErrorListener(holder), contact.number);
                removeContactRequest.m = new d2.f_2(5000, 1, 1.0F);
                // The list is not changed here, and the response listener only shows a toast.
                c0.f_2.d0(holder.activity).a(removeContactRequest);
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
