/*
 * Serves as the base for draggable, pinch-resizable stickers. Each constructor adds the subclass's
 * getMainView() as the first child, and tests read that child at index 0. onTouchEvent takes every
 * event of a gesture, and the fields carry state from one event to the next. One finger moves the
 * view by raw-coordinate deltas. A second finger snapshots the span and size, moves then scale the
 * layout size by the span ratio, and any lifted finger ends the pinch.
 */
package com.elsara.lovephotoframe.stickerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A sticker placed on a picture. It shows getMainView(), moves with one finger and resizes with a
 * two-finger pinch, telling onScaling(true) when a pinch starts and onScaling(false) when it ends.
 */
public abstract class love_StickerView extends FrameLayout {

    /**
     * Screen coordinates from the last drag event, used to compute the next move delta.
     */
    private float lastX, lastY;
    /**
     * A snapshot taken when the pinch starts. Each resize is computed against it rather than step
     * by step, so rounding does not build up.
     */
    private float startSpan;
    private int startWidth, startHeight;
    private boolean scaling;

    public love_StickerView(Context context) {
        super(context);
        // getMainView runs here, before subclass constructors. It must not depend on fields that
        // subclass constructors or initializers set.
        addView(getMainView());
    }

    public love_StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(getMainView());
    }

    public love_StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addView(getMainView());
    }

    public abstract View getMainView();

    /**
     * Does nothing here; subclasses override it to react when a pinch starts or ends.
     */
    protected void onScaling(boolean scaling) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are used because event coordinates are relative to this view,
                // and the view itself moves while dragging.
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts a pinch; a third finger changes nothing.
                if (event.getPointerCount() == 2) {
                    startSpan = span(event);
                    startWidth = getWidth();
                    startHeight = getHeight();
                    scaling = true;
                    onScaling(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The startSpan > 0 check avoids dividing by zero when both fingers went down on
                // the same point. Example: a start span of 100 px and width 120, with a current
                // span of 150, gives a factor of 1.5 and a width of 180.
                if (scaling && event.getPointerCount() >= 2 && startSpan > 0) {
                    float factor = span(event) / startSpan;
                    ViewGroup.LayoutParams lp = getLayoutParams();
                    // This needs the view to be attached with layout params; the same params
                    // object is changed and set back.
                    lp.width = Math.round(startWidth * factor);
                    lp.height = Math.round(startHeight * factor);
                    setLayoutParams(lp);
                } else if (!scaling) {
                    // setX and setY move the view by the finger's travel since the last event.
                    setX(getX() + event.getRawX() - lastX);
                    setY(getY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
            // Lifting any finger, lifting the last one, or a cancel ends the pinch; later moves
            // then drag.
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scaling) {
                    scaling = false;
                    onScaling(false);
                }
                break;
        }
        // Returns true for every event, so this view gets the rest of the gesture and its parent
        // does not.
        return true;
    }

    private static float span(MotionEvent event) {
        // Distance between pointers 0 and 1; for example, points (0,0) and (30,40) give 50.
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
