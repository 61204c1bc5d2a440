package com.peldavia.yuanda.ui.custom_view;

/** A share (0..1) of the pie, drawn from color to color2. */
public class PieChartSlice {

    final double fraction;
    final int color;
    final int color2;

    public PieChartSlice(double fraction, int color, int color2) {
        this.fraction = fraction;
        this.color = color;
        this.color2 = color2;
    }
}
