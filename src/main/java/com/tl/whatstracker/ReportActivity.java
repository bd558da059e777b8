/*
 * Shows only the mobileNumber extra in a single TextView built in code; when the extra is missing,
 * the null text displays as empty.
 */
package com.tl.whatstracker;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** The report of one contact: shows the number it was opened with. */
public class ReportActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView number = new TextView(this);
        number.setText(getIntent().getStringExtra("mobileNumber"));
        setContentView(number);
    }
}
