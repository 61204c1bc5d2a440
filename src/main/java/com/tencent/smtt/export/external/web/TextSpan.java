package com.tencent.smtt.export.external.web;

/** A value class that represents a span of text and a start index */
public abstract class TextSpan {
	/**
	 * getStart() gives the index where getText() begins in the surrounding text.
	 */
	public abstract CharSequence getText();

	public abstract int getStart();
}
