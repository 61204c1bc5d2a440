/*
 * Adds the builder's view to the activity's content frame at wrap-content size and places it at
 * the builder's left and top. When draggable is set, one touch listener runs each gesture. On down
 * it records where the finger and the view started, on move it shifts the view by the finger's
 * travel, and on up it either treats a short travel as a click or animates x to the nearer edge of
 * the parent. The four float fields hold that gesture's state: down writes them, and move and up
 * read them. The context must be an Activity, because the constructor casts it to one.
 */
package com.peldavia.yuanda.ui.custom_view;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A view floating over the activity's content at (left, top). A draggable one follows the finger
 * and, let go, slides to the nearer side; a tap without a drag clicks it.
 */
public class RecommendPopup {
    /**
     * Raw screen coordinates of the finger, and the view's x and y, taken at ACTION_DOWN; each new
     * gesture overwrites them, and move and up measure travel against them.
     */
    private float downX, downY, startX, startY;

    private RecommendPopup(RecommendPopupBuilder builder) {
        View view = builder.view;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((ViewGroup) ((Activity) builder.context).findViewById(android.R.id.content)).addView(view, lp);
        view.setX(builder.left);
        view.setY(builder.top);
        // A non-draggable popup gets no touch listener and stays where it was placed.
        if (!builder.draggable) return;
        view.setOnTouchListener((v, e) -> {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = e.getRawX();
                    downY = e.getRawY();
                    startX = v.getX();
                    startY = v.getY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // Raw coordinates keep the delta independent of the view's own movement: a
                    // finger moved 30 px right of where it went down puts the view at startX + 30.
                    v.setX(startX + e.getRawX() - downX);
                    v.setY(startY + e.getRawY() - downY);
                    return true;
                case MotionEvent.ACTION_UP:
                    // Travel under 10 px, summed over both axes, counts as a tap. For example, 4
                    // px across and 5 down (9) clicks, while 6 and 5 (11) snaps instead.
                    if (Math.abs(e.getRawX() - downX) + Math.abs(e.getRawY() - downY) < 10) return v.performClick();
                    int parentWidth = ((View) v.getParent()).getWidth();
                    // Snaps by the view's centre. In a 1080 px parent, a 200 px view at x 300 has
                    // its centre at 400, left of 540, so it goes to 0; at x 500 its centre is 600,
                    // so it goes to 880.
                    float x = v.getX() + v.getWidth() / 2f < parentWidth / 2f ? 0 : parentWidth - v.getWidth();
                    v.animate().x(x).setDuration(builder.animDuration).start();
                    return true;
            }
            // Other actions, such as cancel, return false and leave the view where the last move
            // put it.
            return false;
        });
    }

    /**
     * Collects settings for the popup; build adds the view to the screen at once, so context and
     * view must be set before it. Unset numbers stay 0, which places the view at the top-left and
     * makes the snap animation instant.
     */
    public static class RecommendPopupBuilder {
        private Context context;
        private int left, top;
        private boolean draggable;
        private long animDuration;
        private View view;

        public RecommendPopupBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public RecommendPopupBuilder setLeft(int left) {
            this.left = left;
            return this;
        }

        public RecommendPopupBuilder setTop(int top) {
            this.top = top;
            return this;
        }

        public RecommendPopupBuilder setDraggable(boolean draggable) {
            this.draggable = draggable;
            return this;
        }

        public RecommendPopupBuilder setAnimDuration(long animDuration) {
            this.animDuration = animDuration;
            return this;
        }

        public RecommendPopupBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public RecommendPopup build() {
            return new RecommendPopup(this);
        }
    }
}
