/*
 * Checks the settings helper against SQLite under Robolectric: a missing row yields and stores its
 * fallback, a null action changes nothing, and a stored value reaches a subscriber after
 * Pages.newProcess and a second create. setUp calls Pages.newProcess before create.
 */
package com.selnerel.user.mind.architecture;

import static org.junit.Assert.*;

import android.database.Cursor;

import com.selnerel.user.mind.entity.TSETTING;
import com.selnerel.user.mind.ui.settings.Pages;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThisDatabaseTest
{
    private ThisDatabase db;

    @Before
    public void setUp() throws Exception {
        Pages.newProcess();
        db = ThisDatabase.Companion.create(RuntimeEnvironment.getApplication());
    }

    @Test
    public void missingRowGivesTheFallbackAndKeepsIt() {
        assertEquals(3, db.getSetting_ve_active_color_method().getValue1());
        try (Cursor c = db.getReadableDatabase().rawQuery("SELECT value1 FROM TSETTING WHERE name = ?", new String[] { "ve_active_color_method" })) {
            assertTrue(c.moveToFirst());
            assertEquals(3, c.getInt(0));
        }
    }

    @Test
    public void nullActionIsSkipped() {
        TSETTING before = db.getSetting_ve_background_color();
        db.action_setting_ve_background_color(null);
        // assertSame shows the subject still holds the very same TSETTING, so nothing was emitted;
        // 0xFFFFFFFF is the background fallback.
        assertSame(before, db.getSetting_ve_background_color());
        assertEquals(0xFFFFFFFF, before.getValue1());
    }

    @Test
    public void storedValueReachesANewSubscriberOnTheMainLooper() throws Exception {
        // 42 differs from the fallback 10, so receiving it shows the value came from the stored
        // row.
        db.action_setting_ve_normal_outline_size(new TSETTING("ve_normal_outline_size", 42));
        Pages.newProcess();
        db = ThisDatabase.Companion.create(RuntimeEnvironment.getApplication());

        List<Integer> received = new ArrayList<>();
        db.get_sc_value_ve_normal_outline_size().observeOn(AndroidSchedulers.mainThread()).subscribe(s -> received.add(s.getValue1()));
        // observeOn hands each item to the main-thread scheduler, so nothing arrives directly on
        // subscribe; after Pages.idle exactly 42 is expected.
        assertTrue(received.isEmpty());
        Pages.idle();
        assertEquals(List.of(42), received);
    }
}
