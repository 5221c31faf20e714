/*
 * Picks one whole number on the shared value layout; bind sets the NumberPicker's range and start
 * value, and getChosen reads it back when a button closes the dialog. setSelectedValue counts only
 * before the dialog first shows, as bind runs from onCreate.
 */
package com.selnerel.user.mind.ui;

import android.content.Context;
import android.widget.NumberPicker;

import com.selnerel.user.mind.R;

/**
 * Picks the outline size, 0 to 100 percent. The count and speed pickers reuse it with their own
 * range.
 */
public class DialogOutlineSize extends DialogPick
{
    private final int min, max;
    private final boolean percent;
    int value = 0;

    public DialogOutlineSize(Context context) {
        this(context, 0, 100, true);
    }

    DialogOutlineSize(Context context, int min, int max, boolean percent) {
        super(context, R.layout.dialog_value);
        this.min = min;
        this.max = max;
        this.percent = percent;
    }

    public void setSelectedValue(int value) {
        this.value = value;
    }

    @Override
    void bind() {
        NumberPicker np = findViewById(R.id.np_value);
        np.setMinValue(min);
        np.setMaxValue(max);
        // Clamps a held value outside the range, e.g. 150 with a range of 0 to 100 shows as 100.
        np.setValue(Math.min(Math.max(value, min), max));
        if (percent)
            np.setFormatter(n -> n + "%");
    }

    @Override
    int getChosen() {
        return ((NumberPicker) findViewById(R.id.np_value)).getValue();
    }
}
