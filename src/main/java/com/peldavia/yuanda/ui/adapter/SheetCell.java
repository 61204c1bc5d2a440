/*
 * Paints one numbered answer-sheet cell, using the state constant as an index into COLORS for the
 * background.
 */
package com.peldavia.yuanda.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.utils.ColorUtils;

/**
 * Draws one answer-sheet cell: its number and a state colour.
 */
class SheetCell {
    static final int EMPTY = 0, ANSWERED = 1, RIGHT = 2, WRONG = 3;
    /**
     * The entries follow the state constants, indexes 0 to 3. An empty cell gets grey text on
     * white, and every other state gets white text.
     */
    private static final int[] COLORS = {R.color.white, R.color.examblue, R.color.color_009844, R.color.color_e60012};

    static void show(BaseViewHolder helper, int number, int state) {
        helper.setText(R.id.tv_sheet_number, String.valueOf(number))
                .setBackgroundColor(R.id.tv_sheet_number, ColorUtils.getColor(COLORS[state]))
                .setTextColor(R.id.tv_sheet_number, ColorUtils.getColor(state == EMPTY ? R.color.txt_666666 : R.color.white));
    }
}
