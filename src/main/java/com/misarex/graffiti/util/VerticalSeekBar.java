/*
 * Turns a stock SeekBar upright. It swaps width and height for measuring and sizing, rotates the
 * canvas before drawing, and maps touch height to progress with the maximum at the top.
 */
package com.misarex.graffiti.util;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class VerticalSeekBar extends SeekBar {

    public VerticalSeekBar(final Context context, final AttributeSet attrs,
                             final int defStyle) {
        super(context, attrs, defStyle);
    }

    public VerticalSeekBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBar(final Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas c) {
        // Rotating by -90 degrees moves the content above the origin; translating by minus the
        // height brings it back into view, so the track runs from bottom to top.
        c.rotate(-90);
        c.translate(-getHeight(), 0);

        super.onDraw(c);
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures with the specs swapped, then reports the result swapped back, so a horizontal
        // track's width becomes this view's height.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Passes the swapped size to the superclass, so it lays out the track along the tall side.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Inverted because y grows downward: with max 200 and height 400, a touch at y 100
                // gives 200 - 50 = 150. Touches beyond the top or bottom edge give values outside
                // the range, which setProgress clamps.
                int i = getMax() - (int) (getMax() * event.getY() / getHeight());
                setProgress(i);
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                break;

            case MotionEvent.ACTION_CANCEL:
                break;
        }
        // Every event is consumed while the view is enabled, including ACTION_CANCEL, which
        // changes nothing.
        return true;
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Each progress update is followed by onSizeChanged, which hands the swapped dimensions to
        // the superclass again.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }
}
