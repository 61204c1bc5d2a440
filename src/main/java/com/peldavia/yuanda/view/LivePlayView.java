package com.peldavia.yuanda.view;

/** The live room; it makes its requests itself. */
public interface LivePlayView {
}
