/*
 * Fits a centred square pie into the view and draws each slice as a wedge with its own diagonal
 * gradient, laid clockwise from the top. setSlices swaps the list and redraws.
 */
package com.peldavia.yuanda.ui.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Pie of the slices' shares, clockwise from the top; grey while there is none. */
public class PieChartView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private List<PieChartSlice> slices = new ArrayList<>();

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlices(List<PieChartSlice> slices) {
        this.slices = slices;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // The side is the shorter dimension, so a 200 by 100 view gives an oval from 50,0 to
        // 150,100.
        oval.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        // The previous draw leaves the last slice's gradient on the paint, so it is cleared before
        // the plain grey fill.
        paint.setShader(null);
        paint.setColor(Color.LTGRAY);
        if (slices.isEmpty()) canvas.drawOval(oval, paint);
        float start = -90;
        for (PieChartSlice slice : slices) {
            // Fractions become degrees and add up: 0.25 sweeps 90 degrees from -90, so the next
            // slice starts at 0. Shares summing under 1 leave the rest undrawn.
            float sweep = (float) (slice.fraction * 360);
            paint.setShader(new LinearGradient(oval.left, oval.top, oval.right, oval.bottom, slice.startColor, slice.endColor, Shader.TileMode.CLAMP));
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
    }
}
