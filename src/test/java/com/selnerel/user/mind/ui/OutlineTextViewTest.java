/*
 * Drives OutlineTextView through its setters and reads its package-visible fields to check the
 * outline stroke width, the outline and fill colours and the active show animator. Each case
 * builds a 400 by 200 view with 100-pixel text through view(), which sets both outline size
 * methods to the same number before the mode, then measures, lays out and draws it into a bitmap.
 * Fields such as mStrokeWidth are read after draw, since the assertions expect them set by then.
 */
package com.selnerel.user.mind.ui;

import static org.junit.Assert.*;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.selnerel.user.mind.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OutlineTextViewTest
{
    /** A laid out view with text size 100, in the mode and outline size method given. */
    private static OutlineTextView view(int mode, int sizeMethod) {
        OutlineTextView view = new OutlineTextView(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new ViewGroup.LayoutParams(400, 200));
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 100);
        view.setText("Abc");
        view.set_outline_normal_size_method(sizeMethod);
        view.set_outline_active_size_method(sizeMethod);
        view.set_text_mode(mode);
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 200);
        return view;
    }

    private static void draw(OutlineTextView view) {
        view.draw(new Canvas(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void fixedSizeMethodGivesTheStatedStrokeWidth() {
        // With size method 1 and default sizes the test expects a width of 10 in mode 2 and of 5
        // in mode 1, with the outline in use.
        OutlineTextView active = view(2, 1);
        draw(active);
        assertEquals(10, active.mStrokeWidth);
        assertEquals(10f, active.mPaintTextOutline.getStrokeWidth(), 0f);

        OutlineTextView normal = view(1, 1);
        draw(normal);
        assertEquals(5, normal.mStrokeWidth);
        assertTrue(normal.mUseOutline.get());
    }

    @Test
    public void randomWidthNeverFallsBelowTheFloor() {
        // Twenty runs sample the random width; with outline size 100 each must lie between
        // mStrokeWidthMin and 50.
        for (int i = 0; i < 20; i++) {
            OutlineTextView view = view(2, 2);
            view.set_outline_active_size(100);
            draw(view);
            assertTrue(view.mStrokeWidth >= view.mStrokeWidthMin);
            assertTrue(view.mStrokeWidth <= 50);
        }
    }

    @Test
    public void sizeMethodZeroDrawsNoOutline() {
        // Size method 0 is expected to switch the outline off and leave the width at 0.
        OutlineTextView view = view(1, 0);
        draw(view);
        assertFalse(view.mUseOutline.get());
        assertEquals(0, view.mStrokeWidth);
    }

    @Test
    public void randomOutlineInActiveModeInvertsTheFill() {
        OutlineTextView view = view(2, 1);
        view.set_active_text_color(0xFF336699);
        view.set_outline_active_color_method(2);
        draw(view);
        int outline = view.mPaintTextOutline.getColor();
        // XOR with 0xFFFFFF flips the three colour bytes and keeps alpha, e.g. an outline of
        // 0xFF336699 would give a fill of 0xFFCC9966; the next line checks the fill is opaque.
        assertEquals(outline ^ 0xFFFFFF, view.getCurrentTextColor());
        assertEquals(0xFF000000, view.getCurrentTextColor() & 0xFF000000);

        // A new text runs initText again: the fill stays the inverse of the outline drawn.
        view.setText("Abcd");
        draw(view);
        // The outline colour is expected to stay as first drawn rather than be picked again.
        assertEquals(outline, view.mPaintTextOutline.getColor());
        assertEquals(outline ^ 0xFFFFFF, view.getCurrentTextColor());
    }

    @Test
    public void endActiveShowStopsTheAnimator() {
        OutlineTextView view = view(2, 1);
        draw(view);
        view.beginActiveShow();
        // The first animator of oaArray is taken as the show, as ActiveShow.isRunning does.
        ObjectAnimator show = view.oaArray.get(0);
        assertTrue(show.isRunning());

        view.endActiveShow();
        assertFalse(show.isRunning());
        // Ending is expected to both stop the animator and empty oaArray.
        assertTrue(view.oaArray.isEmpty());
    }

    @Test
    public void activeShowPausesWhileTheViewIsOffTheWindow() {
        // The view needs a parent in a real window for attach and detach to happen, so an
        // activity's content view hosts it.
        ViewGroup content = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(android.R.id.content);
        OutlineTextView view = view(2, 1);
        content.addView(view);
        view.beginActiveShow();
        ObjectAnimator show = view.oaArray.get(0);

        // Removing the view is expected to pause the animator rather than end it, and adding it
        // back resumes it.
        content.removeView(view);
        assertTrue(show.isPaused());

        content.addView(view);
        assertFalse(show.isPaused());
        assertTrue(show.isRunning());
    }
}
