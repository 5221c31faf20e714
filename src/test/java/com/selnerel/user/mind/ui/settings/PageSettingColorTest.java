/*
 * Robolectric tests that launch MainActivity, find the color settings page fragment and check its
 * labels, swatches and sample views against stored settings. Each test first drops the database
 * singleton, so every test starts from a fresh instance. The tests cover the defaults shown at
 * start, a background color surviving a teardown and a second process, theme 2 writing its full
 * set of values, and beginSampleUpdate passing the held color count to the active sample. Helpers
 * such as start, page, text and swatch come from Pages.
 */
package com.selnerel.user.mind.ui.settings;

import static com.selnerel.user.mind.ui.settings.Pages.*;
import static org.junit.Assert.*;

import android.app.Activity;

import com.selnerel.user.mind.MainActivity;
import com.selnerel.user.mind.R;
import com.selnerel.user.mind.architecture.ThisDatabase;
import com.selnerel.user.mind.entity.TSETTING;
import com.selnerel.user.mind.ui.ActiveShow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PageSettingColorTest
{
    /**
     * Runs before every test so that a database instance left by an earlier test is not reused.
     */
    @Before
    public void setUp() throws Exception {
        newProcess();
    }

    @Test
    public void startShowsStoredDefaults() {
        // Only create and start are run here, not resume, so the following assertion shows that
        // the outline-size method label is already filled before the activity resumes.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start();
        Activity activity = controller.get();
        // the outline-size method labels come from the store as soon as the view exists
        assertEquals(activity.getString(R.string.method_fix), text(activity, R.id.button_foreground_outline_size_method));
        // The activity is resumed and made visible, and idle runs what was queued on the main
        // looper, before the rest of the values are read.
        controller.resume().visible();
        idle();
        page_setting_color page = page(activity);

        assertEquals(activity.getString(R.string.method_random_dynamic), text(activity, R.id.button_active_text_color_method));
        assertEquals(activity.getString(R.string.method_fix), text(activity, R.id.button_foreground_outline_size_method));
        assertEquals(activity.getString(R.string.method_random_fix), text(activity, R.id.button_active_outline_size_method));
        // Outline sizes and speed ratios are stored as whole numbers and shown with a percent
        // sign, so a stored 10 reads "10%".
        assertEquals("10%", text(activity, R.id.button_active_outline_size));
        assertEquals("5", text(activity, R.id.button_active_color_number));
        assertEquals("20%", text(activity, R.id.button_active_color_speed_ratio));
        assertEquals(0xFFFFFFFF, swatch(activity, R.id.color_preview_background));
        assertEquals(0xFF000000, swatch(activity, R.id.color_preview_active_outline));
        // The two samples run in different text modes, 1 for the normal sample and 2 for the
        // active sample.
        assertEquals(1, page.tv_normal_color_sample.n_text_mode);
        assertEquals(2, page.tv_active_color_sample.n_text_mode);

        // each theme button shows its own asset (random dynamic counts 5, 8, 3, 12)
        assertEquals(5, page.btn_color_theme_1.n_outline_color_random_dynamic_number);
        assertEquals(8, page.btn_color_theme_2.n_outline_color_random_dynamic_number);
        assertEquals(3, page.btn_color_theme_3.n_outline_color_random_dynamic_number);
        assertEquals(12, page.btn_color_theme_4.n_outline_color_random_dynamic_number);
    }

    @Test
    public void settingsAreKeptAcrossStarts() throws Exception {
        // start() runs the full setup and drains the looper, so the page is fully loaded here.
        ActivityController<MainActivity> controller = start();
        page(controller.get()).onchange_ve_background_color(0xFF123456);
        // The activity is torn down completely before the simulated restart.
        controller.pause().stop().destroy();

        // Because the database instance is cleared, the swatch can only show 0xFF123456 if the
        // value was written to storage and read back.
        newProcess();
        Activity activity = start().get();
        assertEquals(0xFF123456, swatch(activity, R.id.color_preview_background));
    }

    @Test
    public void themeAppliesItsAsset() {
        Activity activity = start().get();
        page_setting_color page = page(activity);
        // checked at once: Robolectric ends an infinite animator after its first repeat
        activity.findViewById(R.id.btn_color_theme_2).performClick();
        // If the theme click restarted the active sample's show, it is still running at this
        // point.
        assertTrue(ActiveShow.isRunning(page.tv_active_color_sample));

        assertEquals(activity.getString(R.string.apply_color_theme_2), ShadowToast.getTextOfLatestToast());
        // The order of this array must match theme2 below, because index i of one is compared with
        // index i of the other.
        TSETTING[] settings = {
                page.setting_ve_background_color, page.setting_ve_normal_foreground_color,
                page.setting_ve_active_foreground_color, page.setting_ve_normal_outline_color,
                page.setting_ve_active_outline_color, page.setting_ve_normal_color_method,
                page.setting_ve_active_color_method, page.setting_ve_normal_outline_color_method,
                page.setting_ve_active_outline_color_method, page.setting_ve_normal_outline_size_method,
                page.setting_ve_active_outline_size_method, page.setting_ve_normal_outline_size,
                page.setting_ve_active_outline_size, page.setting_ve_active_color_random_dynamic_number,
                page.setting_ve_active_color_random_dynamic_speed_ratio };
        // Worked example: index 13 (color count) is 8, the count that theme button 2 showed at
        // start. Index 14 (speed ratio) is 40, and index 12 (active outline size) is 20, which
        // later reads as "20%".
        int[] theme2 = { 0xFF000000, 0xFFFFFFFF, 0xFFFFEB3B, 0xFF3F51B5, 0xFFFFFFFF, 1, 3, 1, 1, 1, 2, 10, 20, 8, 40 };
        for (int i = 0; i < settings.length; i++)
            assertEquals("setting " + i, theme2[i], settings[i].getValue1());

        assertEquals("20%", text(activity, R.id.button_active_outline_size));
        assertEquals(0xFFFFEB3B, swatch(activity, R.id.color_preview_active));
        assertEquals(0xFFFFEB3B, page.tv_normal_color_sample.n_active_text_color);
        assertEquals(40, page.tv_active_color_sample.n_outline_color_random_dynamic_speed_ratio);
    }

    @Test
    public void beginSampleUpdateGivesTheActiveSampleTheHeldValuesUnclamped() {
        Activity activity = start().get();
        // Writes 15 straight through the database, bypassing the page, so the page only learns of
        // it through its own observation of the store.
        ThisDatabase.Companion.getInstance().action_setting_ve_active_color_random_dynamic_number(
                new TSETTING("ve_active_color_random_dynamic_number", 15));
        idle();
        page_setting_color page = page(activity);
        // The button label is capped at 12 even though 15 is stored.
        assertEquals("12", text(activity, R.id.button_active_color_number));
        // Stops the show first, so the later isRunning check proves that beginSampleUpdate started
        // it again.
        page.tv_active_color_sample.endActiveShow();

        page.beginSampleUpdate();
        // The sample gets the held 15, not the 12 shown on the button.
        assertEquals(15, page.tv_active_color_sample.n_outline_color_random_dynamic_number);
        assertTrue(ActiveShow.isRunning(page.tv_active_color_sample));
    }
}
