/*
 * Takes the scroll deltas, positions, ranges, overscroll limits and whether the input came from
 * touch, and returns whether to overscroll.
 */
package com.tencent.smtt.export.external.web;

public interface OverscrollHandler {
   public boolean shouldOverscroll(int deltaX, int deltaY, int scrollX,
			int scrollY, int scrollRangeX, int scrollRangeY,
			int maxOverscrollX, int maxOverscrollY, boolean isTouchEvent);
}
