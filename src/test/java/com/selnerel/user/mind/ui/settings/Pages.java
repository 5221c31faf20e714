/*
 * Static helpers shared by both test classes. newProcess clears the database singleton by
 * reflection to imitate a new process, and start builds the activity and drains the main looper.
 * page then finds the settings fragment, and text and swatch read the state of a view. text
 * expects a TextView and swatch a ColorDrawable background; any other type makes the cast throw
 * ClassCastException.
 */
package com.selnerel.user.mind.ui.settings;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.TextView;

import com.selnerel.user.mind.MainActivity;
import com.selnerel.user.mind.architecture.ThisDatabase;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as its launcher does and reads the page's views.
 */
public final class Pages
{
    /** Forgets the database instance, as a new start of the app's process does. */
    public static void newProcess() throws Exception {
        // Looks up the static field named instance by reflection; a missing field throws
        // NoSuchFieldException, which the throws clause passes on.
        java.lang.reflect.Field instance = ThisDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // For a static field the target object is ignored, so both arguments are null.
        instance.set(null, null);
    }

    static ActivityController<MainActivity> start() {
        // setup() runs create, start, postCreate, resume and visible in order.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    public static void idle() {
        // Runs every task queued on the main looper, so work posted by lifecycle calls or clicks
        // is finished before the caller reads any views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static page_setting_color page(Activity activity) {
        // Assumes the page is the fragment placed in the content container; any other fragment
        // there fails the cast.
        return (page_setting_color) ((MainActivity) activity).getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idles after the click, so handlers posted by the click, such as showing a dialog, have
        // already run.
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int swatch(Activity activity, int id) {
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }
}
