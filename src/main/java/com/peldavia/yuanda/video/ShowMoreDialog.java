/*
 * A dialog with no title bar whose window sits at the bottom of the screen.
 */
package com.peldavia.yuanda.video;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;

/** The player's side panel (settings, episodes). */
public class ShowMoreDialog extends Dialog {

    public ShowMoreDialog(Context context) {
        super(context);
        // Android requires this before any content is set, and the constructor runs before any
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setGravity(Gravity.BOTTOM);
    }
}
