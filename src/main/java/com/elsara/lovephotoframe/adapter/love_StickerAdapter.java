/*
 * Shows sticker drawables in a RecyclerView grid, loading each one with Glide into an inflated
 * love_grid_sticker_item cell. Tapping a cell hands the sticker's resource id to the hosting
 * editor activity, which adds it to the picture. The adapter only holds the list it is given and
 * reads the size and entries from it.
 */
package com.elsara.lovephotoframe.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elsara.lovephotoframe.R;
import com.elsara.lovephotoframe.activity.love_SlectesImageActivity;

import java.util.ArrayList;

public class love_StickerAdapter extends RecyclerView.Adapter<love_StickerAdapter.ViewHolder> {
    Context context;
    ArrayList<Integer> stickerList;


    public love_StickerAdapter(Context context, ArrayList<Integer> stickerList) {
        this.context = context;
        this.stickerList = stickerList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.love_grid_sticker_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The launcher icon is shown until the sticker drawable has loaded.
        RequestOptions myOptions = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher);

        Glide.with(context)
                .applyDefaultRequestOptions(myOptions)
                .load(stickerList.get(position))
                .into(holder.imagelist);

        // A tapped sticker is placed on the editor's picture.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            // The context given to the constructor must be a love_SlectesImageActivity, because
            // the cast here throws ClassCastException on tap for any other context.
            public void onClick(View v) {
                ((love_SlectesImageActivity) context).addSticker(stickerList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return stickerList.size();
    }

    /**
     * Caches the cell's image view so binding does not call findViewById again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imagelist;

        public ViewHolder(View itemView) {
            super(itemView);

            imagelist = itemView.findViewById(R.id.imagelist);
        }

    }
}
