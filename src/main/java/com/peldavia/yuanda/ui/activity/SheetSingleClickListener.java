/*
 * Single-choice cell clicks: nothing precedes, so the position passes through unchanged.
 */
package com.peldavia.yuanda.ui.activity;

class SheetSingleClickListener extends SheetCellClickListener {

    SheetSingleClickListener(SheetActivity activity) {
        super(activity);
    }
}
