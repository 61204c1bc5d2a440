/*
 * Judge-cell clicks: the cell's position is offset by the sizes of the single and multiple groups.
 */
package com.peldavia.yuanda.ui.activity;

import com.peldavia.yuanda.ui.adapter.SheetChoiceAdapter;

class SheetJudgeClickListener extends SheetCellClickListener {

    SheetJudgeClickListener(SheetActivity activity, SheetChoiceAdapter single, SheetChoiceAdapter multi) {
        super(activity, single, multi);
    }
}
