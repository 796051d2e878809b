/*
 * Shows frame drawables in a RecyclerView grid, loading each one with Glide into an inflated
 * love_grid_item cell. Tapping a cell starts love_SlectesImageActivity with that frame's resource
 * id. When the showLock flag is set, a lock icon marks every frame from index 5 onward.
 */
package com.elsara.lovephotoframe.adapter;

import android.content.Context;
import android.content.Intent;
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

public class love_FrameAdapter extends RecyclerView.Adapter<love_FrameAdapter.ViewHolder> {
    Context context;
    ArrayList<Integer> frameList;

    /**
     * Defaults to false. While it is false, onBindViewHolder never touches the lock icon, so its
     * visibility stays as the layout defines it.
     */
    boolean showLock;
    public love_FrameAdapter(Context context, ArrayList<Integer> frameList) {
        this.context = context;
        this.frameList = frameList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.love_grid_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The launcher icon stands in until Glide has loaded the frame drawable.
        RequestOptions myOptions = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher);

        Glide.with(context)
                .applyDefaultRequestOptions(myOptions)
                .load(frameList.get(position))
                .into(holder.imagelist);

        // A tapped frame opens the editor with it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The frame's drawable resource id goes to the editor as the "frame" extra. The id
                // is read from the position fixed at bind time.
                context.startActivity(new Intent(context, love_SlectesImageActivity.class).putExtra("frame", frameList.get(position)));
            }
        });

        if (showLock){
            // For example, position 4 hides the lock and position 5 shows it. Both branches set
            // visibility because cells are recycled, and a reused cell could otherwise keep the
            // previous row's lock state.
            if (position>=5){
                holder.img_lock.setVisibility(View.VISIBLE);
            }else {
                holder.img_lock.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemCount() {
        return frameList.size();
    }

    /**
     * Holds the frame image and lock icon views found once in the inflated cell, so binding does
     * not search the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imagelist;
        ImageView img_lock;

        public ViewHolder(View itemView) {
            super(itemView);

            imagelist = itemView.findViewById(R.id.imagelist);
            img_lock = itemView.findViewById(R.id.img_lock);

        }

    }
}
