/*
 * Answer-sheet clicks for fill-in cells: positions are shifted past the single, multiple and judge
 * groups.
 */
package com.peldavia.yuanda.ui.activity;

import com.peldavia.yuanda.ui.adapter.SheetChoiceAdapter;

class SheetFillClickListener extends SheetCellClickListener {

    SheetFillClickListener(SheetActivity activity, SheetChoiceAdapter single, SheetChoiceAdapter multi, SheetChoiceAdapter judge) {
        super(activity, single, multi, judge);
    }
}
