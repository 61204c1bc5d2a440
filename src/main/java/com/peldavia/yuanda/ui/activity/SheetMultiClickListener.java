/*
 * Multiple-choice cell clicks: only the single-choice group precedes, so its size is added.
 */
package com.peldavia.yuanda.ui.activity;

import com.peldavia.yuanda.ui.adapter.SheetChoiceAdapter;

class SheetMultiClickListener extends SheetCellClickListener {

    SheetMultiClickListener(SheetActivity activity, SheetChoiceAdapter single) {
        super(activity, single);
    }
}
