// Stand-in for the country code picker widget: an editable field holding the code, set in the layout.
package com.hbb20;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class CountryCodePicker extends EditText {
    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The code's digits, without a leading + or spaces. */
    public String getSelectedCountryCode() {
        // Reads the typed digits, where the library returns the selected country's code.
        return getText().toString().replaceAll("\\D", "");
    }
}
