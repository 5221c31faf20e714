/*
 * Wraps an AlertDialog.Builder and one ColorPickerView, both made in the constructor with the view
 * set as the dialog's content; each setter hands its value to one of them and returns this for
 * chaining. Settings made on the view apply at once, before build. The positive button reads the
 * view's selection when pressed, not when the button is set.
 */
package com.selnerel.user.mind.util.colorpicker.builder;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.selnerel.user.mind.util.colorpicker.ColorPickerView;
import com.selnerel.user.mind.util.colorpicker.OnColorSelectedListener;

/**
 * Builds an AlertDialog that shows a ColorPickerView; its positive button hands on the selected
 * colour.
 */
public class ColorPickerDialogBuilder
{
    private final AlertDialog.Builder builder;
    private final ColorPickerView colorPickerView;

    private ColorPickerDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
        colorPickerView = new ColorPickerView(context);
        builder.setView(colorPickerView);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int color) {
        colorPickerView.setSelectedColor(color);
        return this;
    }

    /** CIRCLE is the one wheel that ColorPickerView draws. */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE type) {
        return this;
    }

    public ColorPickerDialogBuilder density(int density) {
        colorPickerView.setDensity(density);
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        colorPickerView.setOnColorSelectedListener(listener);
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, ColorPickerClickListener listener) {
        // The lambda reads the view at click time, so the colour passed is the last one touched;
        // allColors holds just that one colour.
        builder.setPositiveButton(text, (dialog, which) -> {
            int selectedColor = colorPickerView.getSelectedColor();
            listener.onClick(dialog, selectedColor, new Integer[] { selectedColor });
        });
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    /**
     * create returns the dialog without showing it; the caller calls show.
     */
    public AlertDialog build() {
        return builder.create();
    }
}
