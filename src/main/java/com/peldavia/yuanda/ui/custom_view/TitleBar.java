/*
 * A compound title bar that inflates its layout into itself and offers setters for the title text
 * and for the back arrow's click listener.
 */
package com.peldavia.yuanda.ui.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldavia.yuanda.R;

/**
 * Title bar: a back arrow and a title.
 */
public class TitleBar extends LinearLayout {

    /**
     * Only the two-argument constructor used by layout inflation is declared; inflating with this
     * as root adds the layout's views as children, which the setters then find by id.
     */
    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_title_bar, this);
    }

    public void setTitle(String title) {
        ((TextView) findViewById(R.id.tv_Title)).setText(title);
    }

    public void setOnBackClickListener(OnClickListener listener) {
        findViewById(R.id.img_Back).setOnClickListener(listener);
    }
}
