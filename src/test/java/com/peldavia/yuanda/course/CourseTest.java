package com.peldavia.yuanda.course;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldavia.yuanda.AccountTest;
import com.peldavia.yuanda.R;

import org.robolectric.RuntimeEnvironment;

/** Helpers for the course screens' tests. */
public abstract class CourseTest extends AccountTest {

    /** Lays the list out so its rows exist. */
    static RecyclerView laid(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 100000);
        return list;
    }

    /** The rows of the list (no footer), as the text of each row's view id. */
    static String rows(RecyclerView list, int id) {
        laid(list);
        StringBuilder joined = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView cell = list.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
            if (cell != null) joined.append(joined.length() == 0 ? "" : ",").append(cell.getText());
        }
        return joined.toString();
    }

    static View row(RecyclerView list, int position) {
        return laid(list).findViewHolderForAdapterPosition(position).itemView;
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps row `position` of the drop-down the screen just opened. */
    static void pick(int position) {
        RecyclerView list = popup().getContentView().findViewById(R.id.recycle_droplist);
        row(list, position).performClick();
        idleFor(0);
    }

    static String dropDown() {
        return rows(popup().getContentView().findViewById(R.id.recycle_droplist), R.id.tv_dropdown_item);
    }
}
