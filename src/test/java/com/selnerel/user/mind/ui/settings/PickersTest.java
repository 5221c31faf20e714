/*
 * Robolectric tests for the dialogs opened from the color page: method choosers with radio
 * buttons, number pickers with positive and negative buttons, and an AlertDialog that holds a
 * color wheel. open clicks a page button and takes the latest dialog. choose clicks inside that
 * dialog, and pick sets a NumberPicker and confirms. Each test checks that confirming updates the
 * button label, the stored setting or the sample views, and that cancelling leaves them unchanged.
 * For the color wheel, wheel searches the dialog's view tree and touch presses at a fraction of
 * the wheel's size.
 */
package com.selnerel.user.mind.ui.settings;

import static com.selnerel.user.mind.ui.settings.Pages.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import com.selnerel.user.mind.R;
import com.selnerel.user.mind.architecture.ThisDatabase;
import com.selnerel.user.mind.entity.TSETTING;
import com.selnerel.user.mind.util.colorpicker.ColorPickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PickersTest
{
    @Before
    public void setUp() throws Exception {
        newProcess();
    }

    /**
     * Depends on the click having shown a dialog; otherwise getLatestDialog returns whichever
     * dialog was shown last, or null.
     */
    private static Dialog open(Activity activity, int button) {
        click(activity, button);
        return ShadowDialog.getLatestDialog();
    }

    private static void choose(Dialog dialog, int button) {
        dialog.findViewById(button).performClick();
        idle();
    }

    private static void pick(Activity activity, int button, int value) {
        Dialog dialog = open(activity, button);
        ((NumberPicker) dialog.findViewById(R.id.np_value)).setValue(value);
        choose(dialog, R.id.btn_dialog_positive);
    }

    @Test
    public void colorMethodFollowsTheChoice() {
        Activity activity = start().get();
        page_setting_color page = page(activity);
        Dialog dialog = open(activity, R.id.button_active_text_color_method);
        // The chooser opens with the currently stored method checked, here random dynamic.
        assertTrue(((RadioButton) dialog.findViewById(R.id.rb_method_random_dynamic)).isChecked());
        // The "none" option is hidden for color methods.
        assertEquals(View.GONE, dialog.findViewById(R.id.rb_method_none).getVisibility());

        // Checking a radio button alone does not close the dialog; the positive button below
        // commits the choice.
        choose(dialog, R.id.rb_method_random_fix);
        choose(dialog, R.id.btn_dialog_positive);
        assertFalse(dialog.isShowing());
        assertEquals(activity.getString(R.string.method_random_fix), text(activity, R.id.button_active_text_color_method));
        // Choosing random fix sets method 2 on both samples.
        assertEquals(2, page.tv_normal_color_sample.n_active_color_method);
        assertEquals(2, page.tv_active_color_sample.n_active_color_method);
    }

    @Test
    public void outlineSizeMethodHidesRandomFix() {
        Activity activity = start().get();
        Dialog dialog = open(activity, R.id.button_foreground_outline_size_method);
        // The outline-size chooser is the reverse of the color chooser: random fix is hidden and
        // none is shown.
        assertEquals(View.GONE, dialog.findViewById(R.id.rb_method_random_fix).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.rb_method_none).getVisibility());

        choose(dialog, R.id.rb_method_none);
        choose(dialog, R.id.btn_dialog_positive);
        assertEquals(activity.getString(R.string.method_none), text(activity, R.id.button_foreground_outline_size_method));
    }

    @Test
    public void outlineSizeIsShownAsPercent() {
        Activity activity = start().get();
        pick(activity, R.id.button_foreground_outline_size, 25);
        assertEquals("25%", text(activity, R.id.button_foreground_outline_size));
        // The foreground outline size feeds the active sample's normal outline size, so picking 25
        // gives 25 there.
        assertEquals(25, page(activity).tv_active_color_sample.n_outline_normal_size);
    }

    @Test
    public void colorCountAndSpeedRatio() {
        // The instance was cleared in setUp, so create builds it from the application; storing 15
        // before start means the page loads an out-of-range count.
        ThisDatabase.Companion.create(org.robolectric.RuntimeEnvironment.getApplication())
                .action_setting_ve_active_color_random_dynamic_number(new TSETTING("ve_active_color_random_dynamic_number", 15));
        Activity activity = start().get();
        assertEquals("12", text(activity, R.id.button_active_color_number));
        Dialog dialog = open(activity, R.id.button_active_color_number);
        // The picker's maximum is 12, so the stored 15 is above its range, and the label shows the
        // cap.
        assertEquals(12, ((NumberPicker) dialog.findViewById(R.id.np_value)).getMaxValue());
        // Closes the dialog without changing anything, so the speed-ratio pick that follows starts
        // from an untouched page.
        choose(dialog, R.id.btn_dialog_negative);

        pick(activity, R.id.button_active_color_speed_ratio, 35);
        assertEquals("35%", text(activity, R.id.button_active_color_speed_ratio));
        assertEquals(35, page(activity).setting_ve_active_color_random_dynamic_speed_ratio.getValue1());
    }

    @Test
    public void cancelChangesNothing() {
        Activity activity = start().get();
        // Starts from the default of 10 that the page shows.
        Dialog dialog = open(activity, R.id.button_active_outline_size);
        ((NumberPicker) dialog.findViewById(R.id.np_value)).setValue(50);
        // Even after the picker was moved to 50, the negative button keeps both the label and the
        // stored value at 10.
        choose(dialog, R.id.btn_dialog_negative);
        assertFalse(dialog.isShowing());
        assertEquals("10%", text(activity, R.id.button_active_outline_size));
        assertEquals(10, page(activity).setting_ve_active_outline_size.getValue1());
    }

    /**
     * Depth-first search that returns the first ColorPickerView, or null if there is none; the
     * instanceof test in the loop condition skips children for views that are not ViewGroups.
     */
    private static ColorPickerView wheel(View view) {
        if (view instanceof ColorPickerView)
            return (ColorPickerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ColorPickerView found = wheel(((ViewGroup) view).getChildAt(i));
            if (found != null)
                return found;
        }
        return null;
    }

    private static int touch(AlertDialog dialog, float x, float y) {
        ColorPickerView view = wheel(dialog.getWindow().getDecorView());
        // Sends only an ACTION_DOWN at the given fractions of the view's size; on a view 200 wide,
        // x 0.95 lands at 190. No ACTION_UP follows.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, view.getWidth() * x, view.getHeight() * y, 0));
        return view.getSelectedColor();
    }

    @Test
    public void pickedColorIsStoredOnPositiveOnly() {
        Activity activity = start().get();
        page_setting_color page = page(activity);
        AlertDialog dialog = (AlertDialog) open(activity, R.id.ll_thumbnail_foreground);
        // The wheel opens on the stored foreground color, black.
        assertEquals(0xFF000000, wheel(dialog.getWindow().getDecorView()).getSelectedColor());

        // A press near the right edge, halfway down, must move the selection away from black.
        int picked = touch(dialog, 0.95f, 0.5f);
        assertNotEquals(0xFF000000, picked);
        // The toast shows the color in uppercase hex with a 0x prefix; for example, 0xFFFF0000
        // reads "0xFFFF0000".
        assertEquals("0x" + Integer.toHexString(picked).toUpperCase(), ShadowToast.getTextOfLatestToast());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(picked, swatch(activity, R.id.color_preview_foreground));
        assertEquals(picked, page.tv_normal_color_sample.n_normal_text_color);
        assertEquals(picked, page.tv_active_color_sample.n_normal_text_color);

        dialog = (AlertDialog) open(activity, R.id.ll_thumbnail_foreground);
        // A press at the center must give a different color, so that the negative button below has
        // a change to throw away.
        assertNotEquals(picked, touch(dialog, 0.5f, 0.5f));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(picked, swatch(activity, R.id.color_preview_foreground));
        assertEquals(picked, page.setting_ve_normal_foreground_color.getValue1());
    }
}
