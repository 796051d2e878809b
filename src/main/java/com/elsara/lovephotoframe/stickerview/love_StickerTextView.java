/*
 * Sticker whose content is a text view that shrinks to fit, built the first time getMainView is
 * called and reused after that. setText, getText, setColor and setTypeFace all act on that one
 * cached view. Because of that, setColor and setText need getMainView to have run first.
 */
package com.elsara.lovephotoframe.stickerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elsara.lovephotoframe.stickerview.util.love_AutoResizeTextView;

public class love_StickerTextView extends love_StickerView {

    private love_AutoResizeTextView tv_main;

    public love_StickerTextView(Context context) {
        super(context);
    }

    public love_StickerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public love_StickerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getMainView() {
        // Returning the cached view means the base sticker view and the setters always act on the
        // same instance.
        if (tv_main != null) return tv_main;

        tv_main = new love_AutoResizeTextView(getContext());
        // Text starts at 200 and may shrink no lower than 10. It is laid out over three lines and
        // centred in a view that fills the sticker.
        tv_main.setTextSize(200f);
        tv_main.setGravity(Gravity.CENTER);
        tv_main.setMinTextSize(10f);
        tv_main.setShadowLayer(4, 0, 0, Color.BLACK);
        tv_main.setLines(3);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        tv_main.setLayoutParams(lp);
        return tv_main;
    }

    @Override
    protected void onScaling(boolean scaling) {
        super.onScaling(scaling);
    }

    public void setText(String txt) {
        if (tv_main != null) tv_main.setText(txt);
        // Text containing a newline caps the view at two lines. Otherwise the three-line setting
        // from getMainView stays.
        if (txt.contains("\n")) tv_main.setMaxLines(2);
    }

    public String getText() {
        // Returns null until getMainView has created the text view.
        if (tv_main != null) return tv_main.getText().toString();
        return null;
    }

    public void setColor(int color) {
        // Unlike the other setters, this one does not check for null, so getMainView must run
        // before it is called.
        tv_main.setTextColor(color);
    }

    public void setTypeFace(Typeface typeFace) {
        if (tv_main != null) tv_main.setTypeface(typeFace);
    }

    public static float pixelsToSp(Context context, float px) {
        // Converts pixels to sp by dividing by the scaled density. For example, 30 px at a scaled
        // density of 1.5 gives 20 sp.
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return px / scaledDensity;
    }
}
