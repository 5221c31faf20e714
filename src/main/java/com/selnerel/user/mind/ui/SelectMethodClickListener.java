package com.selnerel.user.mind.ui;

import android.content.DialogInterface;

/**
 * Called by the pickers with the chosen method or value as `which`.
 */
public interface SelectMethodClickListener
{
    void onClick(DialogInterface dialog, int which);
}
