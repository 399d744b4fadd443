package com.telnorio.churchplus.common;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * The shared progress dialog: a spinner the user cannot cancel; the response closes it.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        // Back presses and outside taps leave it open, so the caller must dismiss it.
        setCancelable(false);
    }
}
