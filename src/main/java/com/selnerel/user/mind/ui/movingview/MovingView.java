package com.selnerel.user.mind.ui.movingview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds one sample or theme button and moves it briefly to show that it was chosen.
 */
public class MovingView extends FrameLayout
{
    public MovingView(Context context) {
        super(context);
    }

    public MovingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Slides a tenth of the width to the side and back to its place. */
    public void moveSelectOneView() {
        ObjectAnimator move = ObjectAnimator.ofFloat(this, View.TRANSLATION_X, 0f, getWidth() * 0.1f, 0f);
        move.setDuration(300);
        move.start();
    }
}
