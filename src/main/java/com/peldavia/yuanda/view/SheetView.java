/*
 * Asks the sheet screen to move on to the report.
 */
package com.peldavia.yuanda.view;

public interface SheetView {

    void navigateToReport();
}
