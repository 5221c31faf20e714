package com.selnerel.user.mind.ui;

import android.content.Context;

/**
 * The method picker for colours. Fix and random fix always show: the third and fourth flags are
 * the remember-for-message-box and status-bar options, which this app does not read.
 */
public class DialogSelectColorMethod extends DialogSelectOutlineWidthMethod
{
    public DialogSelectColorMethod(Context context) {
        super(context);
    }

    @Override
    public void setVisibility(boolean enable_none, boolean enable_dynamic, boolean enable_remember_for_messagebox, boolean enable_remember_for_status_bar) {
        super.setVisibility(enable_none, enable_dynamic, true, true);
    }
}
