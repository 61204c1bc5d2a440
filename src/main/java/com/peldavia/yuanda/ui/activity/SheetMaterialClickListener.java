/*
 * Material-cell clicks: the position is offset by all five groups before it: single, multiple,
 * judge, fill and short answer.
 */
package com.peldavia.yuanda.ui.activity;

import com.peldavia.yuanda.ui.adapter.SheetChoiceAdapter;

class SheetMaterialClickListener extends SheetCellClickListener {

    SheetMaterialClickListener(SheetActivity activity, SheetChoiceAdapter single, SheetChoiceAdapter multi, SheetChoiceAdapter judge, SheetChoiceAdapter fill, SheetChoiceAdapter shortAnswer) {
        super(activity, single, multi, judge, fill, shortAnswer);
    }
}
