/*
 * Static helpers that build an AlertDialog with a message, an optional title, an OK button and an
 * optional cancel button, and report clicks to an optional listener together with a caller-chosen
 * tag. Each overload fills in defaults and delegates to the nine-argument showAlert. One static
 * field remembers the last dialog created, so a new call first dismisses it if it is still
 * showing. The dialogs are created but not shown; callers must call show() on the returned dialog.
 */
package com.telnorio.churchplus.uc;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.telnorio.churchplus.R;

public class AlertDailogView {

    /**
     * Shared by all callers and contexts; it holds only the most recently created dialog.
     */
    static AlertDialog alert;

    /**
     * Passed as buttonClick to the listener to say which button was pressed.
     */
    public static final int BUTTON_OK = 1;
    public static final int BUTTON_CANCEL = 2;

    /**
     * The tag lets one listener tell apart several dialogs it has opened.
     */
    public interface OnCustomPopUpDialogButtonClickListener {

        public void OnButtonClick(int tag, int buttonClick);
    }

    /**
     * Uses the default Alert title and BUTTON_OK as the tag, with no listener.
     */
    public static Dialog showAlert(Context context, String message, boolean isShowTilte) {
        return showAlert(context, context.getString(R.string.Alert), message, context.getString(R.string.OK), false, "", null, BUTTON_OK, isShowTilte);
    }

    /**
     * The title is passed but isShowTilte is false, so this overload never displays it.
     */
    public static Dialog showAlert(Context context, String title, String message, int tag) {

        return showAlert(context, title, message, context.getString(R.string.OK), false, "", null, tag, false);
    }

    public static Dialog showAlert(Context context, String message, String okString, boolean isShowTilte) {

        return showAlert(context, context.getString(R.string.Alert), message, okString, false, "", null, BUTTON_OK, isShowTilte);
    }

    /**
     * Always shows the default Alert string as the title.
     */
    public static Dialog showAlert(Context context, String message, String okString, final OnCustomPopUpDialogButtonClickListener clickListener) {
        return showAlert(context, context.getString(R.string.Alert), message, okString, false, "", clickListener, BUTTON_OK, true);
    }

    public static Dialog showAlert(Context context, String message, String okString, final OnCustomPopUpDialogButtonClickListener clickListener, int tag) {
        return showAlert(context, context.getString(R.string.Alert), message, okString, false, "", clickListener, tag, true);
    }

    public static Dialog showAlert(Context context, String title, String message, String okString, final OnCustomPopUpDialogButtonClickListener clickListener) {
        return showAlert(context, title, message, okString, false, "", clickListener, BUTTON_OK, true);
    }

    public static Dialog showAlert(Context context, String message, String okString, boolean isCancelButton, String cancelString, final OnCustomPopUpDialogButtonClickListener clickListener, int tag) {

        return showAlert(context, context.getString(R.string.Alert), message, okString, isCancelButton, cancelString, clickListener, tag, true);
    }

    public static AlertDialog showAlert(Context context, String title, String message, String okString, boolean isCancelButton, String cancelString, final OnCustomPopUpDialogButtonClickListener clickListener, final int tag, boolean isShowTilte) {
        // Only a dialog that is still on screen is dismissed; one already closed is left alone.
        if (alert != null && alert.isShowing()) {
            alert.dismiss();
        }


        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        if (isShowTilte) {
            alertDialog.setMessage(message)
                    .setTitle(title);
        } else {
            alertDialog.setMessage(message);
        }

        // The dialog is dismissed before the listener runs, so the listener may open another
        // dialog.
        alertDialog.setPositiveButton(okString, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (clickListener != null)
                    clickListener.OnButtonClick(tag, BUTTON_OK);
            }
        });

        if (isCancelButton) {
            // The listener is told of a cancel only when this button exists; no explicit dismiss
            // is made in this handler.
            alertDialog.setNegativeButton(cancelString, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (clickListener != null)
                        clickListener.OnButtonClick(tag, BUTTON_CANCEL);
                }
            });
        }


        // The new dialog replaces the previous one in the static field before it is returned
        // unshown.
        alert = alertDialog.create();
        return alert;

    }
}
