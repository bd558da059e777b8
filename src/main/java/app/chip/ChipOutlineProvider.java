/*
 * Supplies a view's outline from the chip's drawable, so the shadow and clipping follow the chip's
 * shape; while the chip has no drawable, the outline is made fully transparent instead.
 */
package app.chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.os.Build.VERSION_CODES;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

/** A {@link ViewOutlineProvider} that takes its outline from a {@link Chip}'s drawable. */
public class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @TargetApi(VERSION_CODES.LOLLIPOP)
    @Override
    public void getOutline(View view, Outline outline) {
        if (chip.chipDrawable != null) {
            chip.chipDrawable.getOutline(outline);
        } else {
            // Alpha 0 means the outline casts no shadow.
            outline.setAlpha(0);
        }
    }
}
