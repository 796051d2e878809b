/*
 * Builds the frames screen. The layout is inflated, six frame drawable IDs are listed in a fixed
 * order, and love_FrameAdapter receives that list and this activity to fill a two-column grid.
 */
package com.elsara.lovephotoframe.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsara.lovephotoframe.R;
import com.elsara.lovephotoframe.adapter.love_FrameAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Main screen. It shows the frames in a grid, and a tapped frame opens the editor with it.
 */
public class love_MainActivity extends AppCompatActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.love_activity_main);

        // The list order is the grid position. EditorTest taps position 1 and expects love_frame2
        // in the editor, so reordering these changes which frame each cell opens.
        ArrayList<Integer> frameList = new ArrayList<>(Arrays.asList(
                R.drawable.love_frame1, R.drawable.love_frame2, R.drawable.love_frame3,
                R.drawable.love_frame4, R.drawable.love_frame5, R.drawable.love_frame6));
        RecyclerView frames = findViewById(R.id.frames);
        // With two columns, six frames fill three rows.
        frames.setLayoutManager(new GridLayoutManager(this, 2));
        frames.setAdapter(new love_FrameAdapter(this, frameList));
    }
}
