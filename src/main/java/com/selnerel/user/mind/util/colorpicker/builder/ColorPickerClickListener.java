/*
 * Gets the colour chosen on OK, also as one-element array.
 */
package com.selnerel.user.mind.util.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener
{
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
