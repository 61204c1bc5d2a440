package com.peldavia.yuanda.ui.custom_view;

/** A share (0..1) of the pie, drawn from startColor to endColor. */
public class PieChartSlice {

    final double fraction;
    final int startColor;
    final int endColor;

    public PieChartSlice(double fraction, int startColor, int endColor) {
        this.fraction = fraction;
        this.startColor = startColor;
        this.endColor = endColor;
    }
}
