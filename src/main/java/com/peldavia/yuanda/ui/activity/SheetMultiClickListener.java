package com.peldavia.yuanda.ui.activity;

import com.peldavia.yuanda.ui.adapter.SheetChoiceAdapter;

/**
 * A multiple-choice cell of the answer sheet.
 */
class SheetMultiClickListener extends SheetCellClickListener {

    SheetMultiClickListener(SheetActivity activity, SheetChoiceAdapter single) {
        super(activity, single);
    }
}
