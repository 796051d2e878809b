/*
 * Supplies love_StickerView with an ImageView as its main view, scaled FIT_CENTER, and passes
 * image resources to it.
 */
package com.elsara.lovephotoframe.stickerview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * A picture sticker: an image that moves and resizes like every love_StickerView.
 */
public class love_StickerImageView extends love_StickerView {

    private ImageView iv_main;

    public love_StickerImageView(Context context) {
        super(context);
    }

    @Override
    public View getMainView() {
        // The superclass constructor calls this before this class's constructor body runs. The
        // field has no initializer, so the view made here survives, and the cache means a second
        // call adds no second view.
        if (iv_main != null) return iv_main;
        iv_main = new ImageView(getContext());
        iv_main.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return iv_main;
    }

    public void setImageResource(int resId) {
        // iv_main already exists here, because it was created during construction.
        iv_main.setImageResource(resId);
    }
}
