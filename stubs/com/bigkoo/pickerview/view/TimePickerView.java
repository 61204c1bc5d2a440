// Stand-in for Android-PickerView (not served here): an AlertDialog with NumberPicker columns; OK hands the date to the listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final NumberPicker[] cols = new NumberPicker[6];

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type) {
        this.context = context;
        this.listener = listener;
        this.type = type;
    }

    public void show() {
        Calendar now = Calendar.getInstance();
        int[] min = {1900, 1, 1, 0, 0, 0}, max = {2100, 12, 31, 23, 59, 59};
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 6; i++) {
            NumberPicker p = cols[i] = new NumberPicker(context);
            String unit = "年月日时分秒".substring(i, i + 1);
            p.setFormatter(v -> v + unit);
            p.setMinValue(min[i]);
            p.setMaxValue(max[i]);
            p.setValue(now.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            p.setOnValueChangedListener((v, o, n) -> fixDays());
            // Without setType, type is null and this throws; the library then shows year, month
            // and day.
            if (type[i]) row.addView(p, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        fixDays();
        new AlertDialog.Builder(context).setView(row)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    fixDays();
                    Calendar c = month();
                    c.set(Calendar.DAY_OF_MONTH, cols[2].getValue());
                    // v is the dialog's row; the library passes the view given to show(View).
                    listener.onTimeSelect(c.getTime(), row);
                }).show();
    }

    private Calendar month() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(cols[0].getValue(), cols[1].getValue() - 1, 1, cols[3].getValue(), cols[4].getValue(), cols[5].getValue());
        return c;
    }

    private void fixDays() {
        cols[2].setMaxValue(month().getActualMaximum(Calendar.DAY_OF_MONTH));
    }
}
