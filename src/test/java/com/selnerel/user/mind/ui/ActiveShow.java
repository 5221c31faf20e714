package com.selnerel.user.mind.ui;

/**
 * Tells whether an OutlineTextView's active show runs.
 */
public final class ActiveShow
{
    public static boolean isRunning(OutlineTextView view) {
        return !view.oaArray.isEmpty() && view.oaArray.get(0).isRunning();
    }
}
