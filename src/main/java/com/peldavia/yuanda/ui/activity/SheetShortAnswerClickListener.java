/*
 * Short-answer cell clicks: the position is offset by the single, multiple, judge and fill groups
 * that come first.
 */
package com.peldavia.yuanda.ui.activity;

import com.peldavia.yuanda.ui.adapter.SheetChoiceAdapter;

class SheetShortAnswerClickListener extends SheetCellClickListener {

    SheetShortAnswerClickListener(SheetActivity activity, SheetChoiceAdapter single, SheetChoiceAdapter multi, SheetChoiceAdapter judge, SheetChoiceAdapter fill) {
        super(activity, single, multi, judge, fill);
    }
}
