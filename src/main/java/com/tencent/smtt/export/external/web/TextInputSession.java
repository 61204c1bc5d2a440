package com.tencent.smtt.export.external.web;

import android.graphics.Rect;

/**
 * Interface to manage state for a Text Editing Session.
 * 
 */
public interface TextInputSession {

	/**
	 * Composition markers are short values, the same type as the short parameters of
	 * setCompositionBounds and updateBounds. -1 means no composition is in progress, and START (0)
	 * and END (1) mark its two edges.
	 */
	public static final short COMPOSITION_NONE = -1;
	public static final short COMPOSITION_START = 0;
	public static final short COMPOSITION_END = 1;

	/**
	 * Session states are plain ints from 0 to 4, not an enum, so any int compiles where a state is
	 * expected. IDLE is 0, which an uninitialised int field also holds. COMMITTED (3) and
	 * CANCELLED (4) are separate values, so checks for them must test each one.
	 */
	public static final int STATE_IDLE = 0;
	public static final int STATE_ACTIVE = 1;
	public static final int STATE_COMPOSING = 2;
	public static final int STATE_COMMITTED = 3;
	public static final int STATE_CANCELLED = 4;

	/**
	 * Notifies the TextInputSession that it is unlikely to be active.
	 */
	void clear();

	/**
	 * Notifies the TextInputSession of the current selection.
	 */
	@Deprecated
	void setSelection(int start, int end);

	/**
	 * Sets the cursor and a selected region of the focused editable InputField,
	 * if it exists.
	 * 
	 * @param bounds
	 *            The bounds of the selected region.
	 * @param viewCoordinateBounds
	 *            screen coordinates of the range of bounds.
	 */
	void setCursorBounds(Rect bounds, Rect viewCoordinateBounds);

	/**
	 * Sets the composing bounds and the selected region of an editable field,
	 * if it exists.
	 * 
	 * @param bounds
	 *            The composing (highlighted) bounds.
	 * @param viewCoordinateBounds
	 *            screen coordinates of the range of bounds.
	 */
	@Deprecated
	void setCompositionBounds(Rect bounds, Rect viewCoordinateBounds,
			int state, int start, short end);

	/**
	 * Sets the focused rectangle.
	 * 
	 * @param focusedRect
	 *            The focused rectangle.
	 */
	void setFocusedRect(Rect focusedRect, boolean state);

	/**
	 * Replaces the text in the editable field with the specified text.
	 * 
	 * @param replacementText
	 *            The replacement text.
	 * @param replacementEnd
	 *            The end character index.
	 */
	void replaceText(String replacementText, String searchText,
			int replacementEnd);

	/**
	 * Notifies the TextInputSession of the current composing region.
	 */
	@Deprecated
	void setComposing(String composingText, boolean composingEnd);

	/**
	 * External function to commit current text.
	 */
	@Deprecated
	void commit();

	/**
	 * Updates the composition bounds, composition state and moved characters.
	 * 
	 * @param compositionRect
	 *            The composing (highlighted) bounds.
	 * @param viewCoordinateBounds
	 *            screen coordinates of the range of bounds.
	 * @param compositionState
	 *            Whether the composing event has started or ended.
	 */
	@Deprecated
	void updateBounds(Rect compositionRect, Rect viewCoordinateBounds,
			int compositionState, int movedChars, short uniqueMovedChar);

	/**
	 * Returns the current composition text.
	 */
	@Deprecated
	String getText();
}
