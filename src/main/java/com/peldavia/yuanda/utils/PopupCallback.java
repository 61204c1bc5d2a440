package com.peldavia.yuanda.utils;

import android.view.View;

/**
 * Click listener that closes a popup.
 */
public abstract class PopupCallback implements View.OnClickListener {

    public abstract void dismiss();

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
