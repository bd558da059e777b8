// Stand-in for the material library's Chip: a view with the chip's drawable in field chipDrawable.
package com.google.android.material.chip;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Extends plain View here; the library's Chip extends AppCompatCheckBox.
 */
public class Chip extends View {
    public Drawable chipDrawable;

    public Chip(Context context) {
        super(context);
    }
}
