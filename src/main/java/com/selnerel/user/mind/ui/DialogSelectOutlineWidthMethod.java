/*
 * Shows four radio buttons, one per method number, and returns the number of the checked one. bind
 * hides each method whose visible flag is false and checks the one equal to selected; getChosen
 * scans in order, so the first checked button wins. The setters only change fields, so call them
 * before the dialog first creates its views.
 */
package com.selnerel.user.mind.ui;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import com.selnerel.user.mind.R;

/**
 * Chooses a method, numbered as the page numbers them: 0 none, 1 fix, 2 random fix, 3 random
 * dynamic.
 */
public class DialogSelectOutlineWidthMethod extends DialogPick
{
    private static final int[] METHOD_IDS = {
            R.id.rb_method_none, R.id.rb_method_fix, R.id.rb_method_random_fix, R.id.rb_method_random_dynamic };

    // Indexed by method number.
    final boolean[] visible = { true, true, true, true };
    int selected = 0;

    public DialogSelectOutlineWidthMethod(Context context) {
        super(context, R.layout.dialog_select_method);
    }

    /**
     * The parameter order differs from the array: enable_dynamic comes second but fills index 3.
     */
    public void setVisibility(boolean enable_none, boolean enable_dynamic, boolean enable_fix, boolean enable_random) {
        visible[0] = enable_none;
        visible[1] = enable_fix;
        visible[2] = enable_random;
        visible[3] = enable_dynamic;
    }

    public void setSelectedMethod(int method) {
        selected = method;
    }

    @Override
    void bind() {
        for (int method = 0; method < METHOD_IDS.length; method++) {
            RadioButton rb = findViewById(METHOD_IDS[method]);
            rb.setVisibility(visible[method] ? View.VISIBLE : View.GONE);
            rb.setChecked(method == selected);
        }
    }

    @Override
    int getChosen() {
        for (int method = 0; method < METHOD_IDS.length; method++) {
            if (((RadioButton) findViewById(METHOD_IDS[method])).isChecked())
                return method;
        }
        // With no button checked, the held selection is returned unchanged.
        return selected;
    }
}
