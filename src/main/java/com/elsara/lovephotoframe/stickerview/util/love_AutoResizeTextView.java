/*
 * Fits the text by choosing its size again on each layout. A binary search between minTextSize and
 * maxTextSize measures each size with a StaticLayout at the view's inner width. setTextSize
 * records the upper bound. Text changes and setMinTextSize request a layout so the fit runs again.
 */
package com.elsara.lovephotoframe.stickerview.util;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A TextView whose text shrinks until it fits the view's width and height within its lines. The
 * size set with setTextSize is the largest it uses, and it never goes below setMinTextSize (pixels).
 */
public class love_AutoResizeTextView extends TextView {

    /**
     * Held in pixels, as getTextSize reports it.
     */
    private float maxTextSize;
    /**
     * Stays 0 px until setMinTextSize is called.
     */
    private float minTextSize;

    public love_AutoResizeTextView(Context context) {
        super(context);
        // The size at construction is the upper bound until setTextSize replaces it.
        maxTextSize = getTextSize();
    }

    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
        requestLayout();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // The size is read back through getTextSize so any unit becomes pixels; for example, 20 sp
        // at scaled density 2 is stored as 40.
        maxTextSize = getTextSize();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Measures the space inside the compound padding, where the text is laid out.
        int width = right - left - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = bottom - top - getCompoundPaddingTop() - getCompoundPaddingBottom();
        // Before the first real layout the size is zero, and the size is left unchanged.
        if (width > 0 && height > 0) {
            // Halves the range between a size that fits (or the minimum) and one that does not.
            float size = maxTextSize, small = minTextSize;
            // When the largest size fits, it is used with no search.
            if (!fits(size, width, height)) {
                // Example with max 40, min 10, and text that fits up to 25: the mids are 25
                // (fits), 32.5, 28.75, 26.9, 25.9 and 25.5, and the search stops at 25 once the
                // gap is 0.5 or less.
                while (size - small > 0.5f) {
                    float mid = (small + size) / 2;
                    if (fits(mid, width, height)) small = mid; else size = mid;
                }
                size = small;
            }
            // Calling super skips this class's override, so maxTextSize is kept. The inequality
            // check keeps the layout pass this triggers from resizing again.
            if (size != getTextSize()) super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    private boolean fits(float size, int width, int height) {
        // Measures on a copy, so trial sizes never touch the paint the view draws with.
        TextPaint paint = new TextPaint(getPaint());
        paint.setTextSize(size);
        StaticLayout layout = new StaticLayout(getText(), paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), true);
        // A size fits only if the wrapped text stays within the view's line limit and its height.
        return layout.getLineCount() <= getMaxLines() && layout.getHeight() <= height;
    }
}
