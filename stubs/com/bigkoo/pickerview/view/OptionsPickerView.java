// Stand-in for Android-PickerView (not served here): an AlertDialog with up to three linked NumberPicker columns; OK hands the indexes to the listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final NumberPicker[] cols = new NumberPicker[3];
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
    }

    public void show() {
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            cols[i] = new NumberPicker(context);
            cols[i].setOnValueChangedListener((v, o, n) -> refresh());
            row.addView(cols[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        refresh();
        new AlertDialog.Builder(context).setView(row)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    refresh();
                    // Hands the dialog's row over as v; the library passes the view given to
                    // show(View), which is null after a plain show().
                    listener.onOptionsSelect(cols[0].getValue(), cols[1].getValue(), cols[2].getValue(), row);
                }).show();
    }

    private void refresh() {
        int firstIndex = fill(cols[0], items1);
        List<T> second = items2 == null || items2.size() <= firstIndex ? null : items2.get(firstIndex);
        int secondIndex = fill(cols[1], second);
        List<List<T>> thirds = items3 == null || items3.size() <= firstIndex ? null : items3.get(firstIndex);
        fill(cols[2], thirds == null || thirds.size() <= secondIndex ? null : thirds.get(secondIndex));
    }

    private static int fill(NumberPicker p, List<?> items) {
        int n = items == null ? 0 : items.size();
        String[] names = new String[Math.max(n, 1)];
        names[0] = "";
        for (int i = 0; i < n; i++) names[i] = String.valueOf(items.get(i));
        int value = Math.min(p.getValue(), names.length - 1);
        p.setDisplayedValues(null);
        p.setMaxValue(names.length - 1);
        p.setDisplayedValues(names);
        p.setValue(value);
        p.setVisibility(n == 0 ? View.GONE : View.VISIBLE);
        return value;
    }
}
