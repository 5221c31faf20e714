package com.selnerel.user.mind.architecture;

import android.content.Context;

/**
 * The app-wide context that the pages show their toasts with.
 */
public class World
{
    private static final World instance = new World();

    private Context context = null;

    public static World getInstance() { return instance; }

    public void setContext(Context context) { this.context = context; }

    public void Toast(String text) {
        android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT).show();
    }
}
