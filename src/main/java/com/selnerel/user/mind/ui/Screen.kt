/*
 * Reads the full display's pixel size from system resources on every access, without caching.
 */
package com.selnerel.user.mind.ui

import android.content.res.Resources

/**
 * The display's size in pixels.
 */
object Screen {
    val widthPixels: Int
        get() = Resources.getSystem().displayMetrics.widthPixels

    val heightPixels: Int
        get() = Resources.getSystem().displayMetrics.heightPixels
}
