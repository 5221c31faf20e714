package com.selnerel.user.mind.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.selnerel.user.mind.R;

/**
 * A picker dialog with OK and Cancel. The content view is set in onCreate, so that callers can
 * still request window features between the constructor and show().
 */
abstract class DialogPick extends Dialog
{
    private final int layout;

    SelectMethodClickListener listener_positive = null;
    SelectMethodClickListener listener_negative = null;

    DialogPick(Context context, int layout) {
        super(context);
        this.layout = layout;
    }

    public void setPositiveButton(SelectMethodClickListener listener) { listener_positive = listener; }
    public void setNegativeButton(SelectMethodClickListener listener) { listener_negative = listener; }

    /** Shows the held choice on the views of the content. */
    abstract void bind();

    /** The method or value chosen on the views. */
    abstract int getChosen();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        bind();
        findViewById(R.id.btn_dialog_positive).setOnClickListener(v -> close(listener_positive));
        findViewById(R.id.btn_dialog_negative).setOnClickListener(v -> close(listener_negative));
    }

    private void close(SelectMethodClickListener listener) {
        if (listener != null)
            listener.onClick(this, getChosen());
        dismiss();
    }
}
