/*
 * Sets the app-wide context and the settings database before any page runs, then shows the
 * page_setting_color fragment as the activity's whole content.
 */
package com.selnerel.user.mind;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.selnerel.user.mind.architecture.ThisDatabase;
import com.selnerel.user.mind.architecture.World;
import com.selnerel.user.mind.ui.settings.page_setting_color;

public class MainActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        World.getInstance().setContext(getApplicationContext());
        ThisDatabase.Companion.create(getApplicationContext());
        // A restored activity gets its fragment back from the fragment manager, so only a first
        // launch adds one.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page_setting_color.newInstance(0)).commit();
    }
}
