/*
 * Robolectric tests of MainActivity against a local BackendServer. Numbers are entered through
 * AddNumberFragment, and the server's own record of the user's contacts is compared before and
 * after. Rows are built straight from the adapter after a pause and resume has reloaded the list.
 * Each test gets a new server and a new activity.
 */
package com.tl.whatstracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class TrackerListTest {
    BackendServer backend;
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void open() throws Exception {
        backend = Device.startBackend();
        // setup runs through resume, so the first getContacts request has already been sent when a
        // test starts.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    Map<String, String> serverContacts() {
        // Looks contacts up by the same user id the activity sends, read from the activity's own
        // session.
        return backend.contacts(activity.session.getUserId());
    }

    void fillForm(String nickName, String number) {
        activity.findViewById(R.id.add_number_button).performClick();
        // The fragment transaction is committed asynchronously, so the looper must run before the
        // form's fields exist.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.fragment_nickname_edit_text)).setText(nickName);
        ((EditText) activity.findViewById(R.id.fragment_new_number_edit_text)).setText(number);
        // Only the done button is clicked here; any validation toast or request comes from the
        // fragment.
        activity.findViewById(R.id.fragment_button_done).performClick();
    }

    void addNumber(String nickName, String number) throws Exception {
        int before = serverContacts().size();
        fillForm(nickName, number);
        // The fragment removes itself once the server has answered, which leaves the container
        // empty.
        Device.idleUntil(() -> ((ViewGroup) activity.findViewById(R.id.fragment_container)).getChildCount() == 0);
        assertEquals("Number added successfully", ShadowToast.getTextOfLatestToast());
        // Each add must grow the server's list by exactly one.
        assertEquals(before + 1, serverContacts().size());
    }

    View resumeAndGetRow(int count, int position) throws Exception {
        // Pausing and resuming fires loadContacts again, the only way this activity refreshes its
        // list.
        controller.pause().resume();
        Device.idleUntil(() -> activity.adapter.getCount() == count);
        // Builds the row without a recycled view, as the list view does for a new row.
        return activity.adapter.getView(position, null, (ListView) activity.findViewById(R.id.tracker_list));
    }

    @Test
    public void addedNumbersShowInTheList() throws Exception {
        addNumber("Mom", "98765");
        addNumber("Dad", "12345");
        View row = resumeAndGetRow(2, 1);
        assertEquals("Dad", ((TextView) row.findViewById(R.id.contact_nick_name)).getText().toString());
        // The number is shown with 91 in front of the entered digits, so the displayed number
        // differs from the typed text.
        assertEquals("9112345", ((TextView) row.findViewById(R.id.contact_number)).getText().toString());
    }

    @Test
    public void repliesAfterTheFormIsGoneAreIgnored() throws Exception {
        fillForm("Mom", "98765");
        // A second click on done sends a second add request before cancel removes the form.
        activity.findViewById(R.id.fragment_button_done).performClick();
        activity.findViewById(R.id.fragment_button_cancel).performClick();
        // Waits until both add requests reach the server, then settles so any replies arrive after
        // the form is gone.
        Device.idleUntil(() -> backend.received.stream().filter(r -> r.startsWith("addContact")).count() == 2);
        Device.settle();
        // Two add requests arrived, yet the server holds a single contact.
        assertEquals(1, serverContacts().size());
    }

    @Test
    public void emptyFieldsPostNothing() throws Exception {
        fillForm("", "98765");
        // An empty nickname is caught with a toast before any request is sent.
        assertEquals("Please Enter Name", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.fragment_button_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel removes the fragment once the looper runs.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.fragment_container)).getChildCount());
        fillForm("Mom", "");
        assertEquals("Please Enter Number", ShadowToast.getTextOfLatestToast());
        Device.settle();
        // Only list reloads may have reached the server; the failure message lists every request
        // it received.
        assertTrue(backend.received.toString(), backend.received.stream().allMatch(r -> r.startsWith("getContacts")));
    }

    @Test
    public void removeAsksFirst() throws Exception {
        addNumber("Mom", "98765");
        View row = resumeAndGetRow(1, 0);
        row.findViewById(R.id.contact_remove_button).performClick();
        // The negative button leaves the contact on the server.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Device.settle();
        assertEquals(1, serverContacts().size());

        // The same row view is used again; its listener still refers to the contact it was bound
        // to.
        row.findViewById(R.id.contact_remove_button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A toast confirms the removal once the server has answered.
        Device.idleUntil(() -> "Successfully Remove Contact".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(serverContacts().isEmpty());
    }

    @Test
    public void reportOpensWithTheRowsNumber() throws Exception {
        addNumber("Mom", "98765");
        resumeAndGetRow(1, 0).findViewById(R.id.contact_report_button).performClick();
        // The report button starts ReportActivity with the row's number in its extras; the test
        // builds that screen from the captured intent.
        Intent report = shadowOf(activity).getNextStartedActivity();
        ReportActivity screen = Robolectric.buildActivity(ReportActivity.class, report).setup().get();
        // Expects the number with its prefix, plus the newline that screen adds after each line.
        assertEquals("9198765\n", Device.screen(screen.getWindow().getDecorView()));
    }
}
