/*
 * Shows a course description as HTML in a padded TextView. A description that arrives before the
 * view exists is stored and applied once onCreateView builds the view.
 */
package com.peldavia.yuanda.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/** The description tab of a course page (HTML). */
public class CourseDescriptionFragment extends Fragment {

    private String description;
    private TextView text;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        text = new TextView(inflater.getContext());
        // 16 dp converted to pixels by screen density, e.g. 48 px at density 3.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        setDescription(description);
        return text;
    }

    /** Kept until the view exists. */
    public void setDescription(String html) {
        description = html;
        // Before onCreateView, text is null and the value is only stored; a null description
        // leaves the current text as it is.
        if (text != null && html != null) text.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT));
    }
}
