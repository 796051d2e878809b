/*
 * Lets the user build a picture in the FrameLayout "picture". The chosen frame sits over a photo,
 * and stickers are layered on top. Three buttons start the work: a content picker for the photo,
 * the sticker grid, and love_Text_screen for text. Picker and text results come back through
 * onActivityResult, told apart by the request codes. A photo is loaded into the photo view with
 * Glide, and returned text becomes a love_StickerTextView added at the centre. The static name
 * carries the last text across editor instances to the next text screen.
 */
package com.elsara.lovephotoframe.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elsara.lovephotoframe.R;
import com.elsara.lovephotoframe.adapter.love_StickerAdapter;
import com.elsara.lovephotoframe.stickerview.love_StickerImageView;
import com.elsara.lovephotoframe.stickerview.love_StickerTextView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Editor. It shows the frame passed in the extra "frame" over the user's photo, and places picture
 * and text stickers on it.
 */
public class love_SlectesImageActivity extends AppCompatActivity {
    /**
     * The text love_Text_screen opens with. It starts empty and keeps the last text returned.
     */
    public static String name = "";

    /**
     * Request codes that let onActivityResult tell a photo result from a text result.
     */
    private static final int PICK_PHOTO = 1;
    private static final int EDIT_TEXT = 2;

    /**
     * Stickers are added here as children. Later children draw above earlier ones, so each new
     * sticker lands on top.
     */
    private FrameLayout picture;
    private ImageView photo;
    private RecyclerView stickers;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.love_activity_slectes_image);

        picture = findViewById(R.id.picture);
        photo = findViewById(R.id.photo);
        ((ImageView) findViewById(R.id.frame)).setImageResource(getIntent().getIntExtra("frame", R.drawable.love_frame1));

        // The sticker grid stays hidden until the sticker button is pressed, and it hides again
        // after a pick.
        stickers = findViewById(R.id.stickers);
        // Three columns, so the six stickers fill two rows.
        stickers.setLayoutManager(new GridLayoutManager(this, 3));
        stickers.setAdapter(new love_StickerAdapter(this, new ArrayList<>(Arrays.asList(
                R.drawable.love_sticker1, R.drawable.love_sticker2, R.drawable.love_sticker3,
                R.drawable.love_sticker4, R.drawable.love_sticker5, R.drawable.love_sticker6))));

        findViewById(R.id.pick_photo).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                // The picked image comes back as the Uri in data.getData(), handled under
                // PICK_PHOTO.
                startActivityForResult(intent, PICK_PHOTO);
            }
        });
        findViewById(R.id.pick_sticker).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // This only shows the grid; addSticker hides it again once a sticker is chosen.
                stickers.setVisibility(View.VISIBLE);
            }
        });
        findViewById(R.id.add_text).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The text screen starts with the static name, so it shows the last text that was
                // returned.
                startActivityForResult(new Intent(love_SlectesImageActivity.this, love_Text_screen.class), EDIT_TEXT);
            }
        });
    }

    /**
     * Called by love_StickerAdapter with the tapped sticker's drawable.
     */
    public void addSticker(int sticker) {
        // Every call adds a new view, so tapping the same sticker twice stacks two copies.
        love_StickerImageView stickerView = new love_StickerImageView(this);
        stickerView.setImageResource(sticker);
        // The sticker is a 120 dp square, centred in the picture; at density 2 that is 240 px.
        picture.addView(stickerView, new FrameLayout.LayoutParams(dp(120), dp(120), Gravity.CENTER));
        stickers.setVisibility(View.GONE);
    }

    /**
     * A cancelled photo pick or text screen changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data is ignored just as a cancel is.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == PICK_PHOTO) {
            // Glide decodes off the main thread and sets the drawable later, and the load is tied
            // to this activity's lifecycle.
            Glide.with(this).load(data.getData()).into(photo);
        } else if (requestCode == EDIT_TEXT) {
            // name is stored before use, so the next text screen opens with this text.
            name = data.getStringExtra("pass");
            love_StickerTextView textView = new love_StickerTextView(this);
            textView.setText(name);
            textView.setColor(data.getIntExtra("color", Color.BLACK));
            // The "fonts" extra is an asset path such as "fonts/f3.TTF". It must name an existing
            // asset, or createFromAsset throws.
            textView.setTypeFace(Typeface.createFromAsset(getAssets(), data.getStringExtra("fonts")));
            // Text stickers start at 240 by 120 dp, twice as wide as picture stickers.
            picture.addView(textView, new FrameLayout.LayoutParams(dp(240), dp(120), Gravity.CENTER));
        }
    }

    /**
     * Converts dp to pixels with the display density and rounds; for example, 120 at density 2.75
     * gives 330.
     */
    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
