/*
 * Supplies a fixed list of font preview drawables to an adapter-backed list or grid, one ImageView
 * per entry. The widget calls getCount and getView, and the adapter builds a new ImageView only
 * when no recycled one is passed in.
 */
package com.elsara.lovephotoframe.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.elsara.lovephotoframe.R;

public class love_FontAdapter extends BaseAdapter {

    public Context mcontext;
    /**
     * Array order is display order, and getItem returns the resource id stored at that position.
     */
    public Integer[] mThumbIds = {
            R.drawable.love_font3, R.drawable.love_font2, R.drawable.love_font1, R.drawable.love_font5, R.drawable.love_font6, R.drawable.love_font23, R.drawable.love_font7, R.drawable.love_font8, R.drawable.love_font9, R.drawable.love_font10, R.drawable.love_font11, R.drawable.love_font12, R.drawable.love_font18, R.drawable.love_font13, R.drawable.love_font14, R.drawable.love_font15, R.drawable.love_font25, R.drawable.love_font16, R.drawable.love_font17 };

    public love_FontAdapter(Context c) {
        this.mcontext = c;
    }

    public int getCount() {
        return this.mThumbIds.length;
    }

    public Object getItem(int position) {
        return this.mThumbIds[position];
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // Layout params and scaling are set only when the ImageView is created, and a reused view
        // keeps them. Only the image is reset on every call, so a recycled view never shows the
        // previous row's font.
        if (convertView == null) {
            imageView = new ImageView(this.mcontext);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setAdjustViewBounds(true);
        } else {
            imageView = (ImageView) convertView;
        }
        imageView.setImageResource(this.mThumbIds[position]);
        return imageView;
    }
}
