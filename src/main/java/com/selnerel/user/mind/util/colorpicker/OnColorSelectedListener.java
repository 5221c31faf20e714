/*
 * Gets each new colour a touch selects on the wheel.
 */
package com.selnerel.user.mind.util.colorpicker;

public interface OnColorSelectedListener
{
    void onColorSelected(int selectedColor);
}
