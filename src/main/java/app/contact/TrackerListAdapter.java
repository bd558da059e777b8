/*
 * Turns a contact list owned by the caller into list rows. The adapter keeps the caller's list
 * object itself, so the caller changes that list and calls notifyDataSetChanged to refresh. Each
 * row shows the nickname and number, and its two buttons get listeners that hold this adapter and
 * that row's contact.
 */
package app.contact;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tl.whatstracker.R;

import java.util.List;

/** One row per contact: nickname, number, a remove button and a report button. */
public class TrackerListAdapter extends BaseAdapter {
    public final Activity activity;
    public final UserSession session;
    public final List<Contact> contacts;
    public String logTag = "TrackerListAdapter***";

    public TrackerListAdapter(Activity activity, List<Contact> contacts) {
        this.activity = activity;
        this.session = new UserSession(activity);
        this.contacts = contacts;
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order and change when a reload
        // reorders the contacts.
        return position;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        // A recycled row from the list view is reused, and a new row is inflated only when none is
        // offered.
        if (row == null) {
            row = activity.getLayoutInflater().inflate(R.layout.tracker_list_item, parent, false);
        }
        Contact contact = contacts.get(position);
        ((TextView) row.findViewById(R.id.contact_nick_name)).setText(contact.nickName);
        ((TextView) row.findViewById(R.id.contact_number)).setText(contact.number);
        // Listeners are set again on every bind, so a recycled row's buttons act on the contact
        // now at this position and not on the one the row showed before.
        row.findViewById(R.id.contact_remove_button).setOnClickListener(new RemoveContactClickListener(this, contact));
        row.findViewById(R.id.contact_report_button).setOnClickListener(new ReportClickListener(this, contact));
        return row;
    }
}
