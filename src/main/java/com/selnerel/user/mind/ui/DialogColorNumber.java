package com.selnerel.user.mind.ui;

import android.content.Context;

/**
 * Picks how many colours the random dynamic method cycles through, 1 to 12.
 */
public class DialogColorNumber extends DialogOutlineSize
{
    public DialogColorNumber(Context context) {
        super(context, 1, 12, false);
    }
}
