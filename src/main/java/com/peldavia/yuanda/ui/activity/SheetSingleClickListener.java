package com.peldavia.yuanda.ui.activity;

/**
 * A single-choice cell of the answer sheet.
 */
class SheetSingleClickListener extends SheetCellClickListener {

    SheetSingleClickListener(SheetActivity activity) {
        super(activity);
    }
}
