/*
 * Keeps at most one spinner dialog in a static field; show dismisses any earlier one before
 * opening a new one.
 */
package com.peldavia.yuanda.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class LoadingDialogHelper {

    private static Dialog dialog;

    public static void show(Context context) {
        dismiss();
        dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        // Cleared even when not showing, so the dialog and its context are not held.
        dialog = null;
    }
}
