/*
 * Opens ReportActivity for one contact, passing its number as the "mobileNumber" extra; the
 * current activity is not finished, so back returns to it.
 */
package app.contact;

import android.content.Intent;
import android.view.View;

import com.tl.whatstracker.ReportActivity;

public class ReportClickListener implements View.OnClickListener {
    public final TrackerListAdapter adapter;
    public final Contact contact;

    public ReportClickListener(TrackerListAdapter adapter, Contact contact) {
        this.adapter = adapter;
        this.contact = contact;
    }

    @Override
    public void onClick(View view) {
        Intent openReport = new Intent(adapter.activity, ReportActivity.class);
        openReport.putExtra("mobileNumber",contact.number);
        adapter.activity.startActivity(openReport);

    }
}
