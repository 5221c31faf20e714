package com.selnerel.user.mind.ui;

import android.content.Context;

/**
 * Picks the random dynamic speed ratio, 0 to 100 percent.
 */
public class DialogSpeedRatio extends DialogOutlineSize
{
    public DialogSpeedRatio(Context context) {
        super(context, 0, 100, true);
    }
}
