/*
 * Draws a light grey full ring, then an arc over it in progressColor. The arc starts at the top
 * and sweeps clockwise by progress times 3.6 degrees. Both setters trigger a redraw.
 */
package com.peldavia.yuanda.ui.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring with an arc of progress percent (0-100) in the progress colour.
 */
public class CircleProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    private int progressColor = Color.BLUE;

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setProgress(int progress) {
        // Clamped, so 150 draws a full circle and -5 draws none.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a twelfth of the width, and the oval is inset by one stroke on each side
        // so the line stays inside the view. Width 120 gives a stroke of 10 and an oval from 10 to
        // 110.
        float stroke = getWidth() / 12f;
        paint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(progressColor);
        canvas.drawArc(oval, -90, progress * 3.6f, false, paint);
    }
}
