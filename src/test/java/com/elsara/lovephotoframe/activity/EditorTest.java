/*
 * Checks the editor flow. It covers the frame chosen on the main screen, a picked photo drawn
 * behind the frame, sticker taps, and text coming back from love_Text_screen as a sticker.
 * Robolectric only records started activities, so each test builds the next screen from the
 * recorded intent or hands back results with receiveResult. Native graphics are used so decoded
 * bitmaps hold real pixels to compare.
 */
package com.elsara.lovephotoframe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsara.lovephotoframe.R;
import com.elsara.lovephotoframe.Screens;
import com.elsara.lovephotoframe.stickerview.love_StickerImageView;
import com.elsara.lovephotoframe.stickerview.love_StickerTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

    private static void tapItem(Activity screen, int recyclerId, int position) {
        RecyclerView grid = screen.findViewById(recyclerId);
        // findViewHolderForAdapterPosition gives null for items not yet laid out, which is why
        // callers settle before tapping.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void tappingTheSecondFrameOpensTheEditorWithIt() {
        love_MainActivity main = Robolectric.buildActivity(love_MainActivity.class).setup().get();
        Screens.settle();
        tapItem(main, R.id.frames, 1);
        // Built from the intent the main screen started, so the editor reads the frame extra that
        // the tap set.
        love_SlectesImageActivity editor = Robolectric.buildActivity(love_SlectesImageActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        Bitmap shown = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.frame)).getDrawable()).getBitmap();
        // sameAs compares pixels, which proves that position 1 passed love_frame2.
        assertTrue(shown.sameAs(BitmapFactory.decodeResource(editor.getResources(), R.drawable.love_frame2)));
    }

    @Test
    public void aPickedPhotoShowsBehindTheFrame() throws Exception {
        love_SlectesImageActivity editor = Screens.openEditor();
        editor.findViewById(R.id.pick_photo).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        // A real PNG on disk gives Glide a file Uri it can decode.
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // receiveResult looks up the request code for this intent and calls onActivityResult with
        // it.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ImageView shown = editor.findViewById(R.id.photo);
        // Glide sets the drawable after background decoding. The loop waits in real time and
        // settles the main looper, up to 100 times.
        for (int i = 0; i < 100 && shown.getDrawable() == null; i++) {
            Thread.sleep(20);
            Screens.settle();
        }
        assertNotNull(shown.getDrawable());
        ViewGroup picture = editor.findViewById(R.id.picture);
        // A lower child index draws beneath, so the photo must come before the frame.
        assertTrue(picture.indexOfChild(shown) < picture.indexOfChild(editor.findViewById(R.id.frame)));
    }

    @Test
    public void tappingAStickerAddsItOnThePicture() {
        love_SlectesImageActivity editor = Screens.openEditor();
        editor.findViewById(R.id.pick_sticker).performClick();
        // The grid was hidden, so it has to lay out before it has view holders to tap.
        Screens.settle();
        tapItem(editor, R.id.stickers, 0);

        ViewGroup picture = editor.findViewById(R.id.picture);
        // The new sticker is the last child, the one drawn on top.
        assertTrue(picture.getChildAt(picture.getChildCount() - 1) instanceof love_StickerImageView);
        assertEquals(View.GONE, editor.findViewById(R.id.stickers).getVisibility());
    }

    @Test
    public void returnedTextLandsOnThePictureAndOpensTheTextScreenNextTime() {
        // name is static and outlives a single test, so it is cleared to start from a known text.
        love_SlectesImageActivity.name = "";
        love_SlectesImageActivity editor = Screens.openEditor();
        love_Text_screen screen = Screens.openTextScreen(editor);
        ((EditText) screen.findViewById(R.id.text_h)).setText("Be mine");
        ((GridView) screen.findViewById(R.id.fontstyle)).performItemClick(null, 0, 0);
        // Done only returns once a font is picked, which is why position 0 was clicked above.
        screen.findViewById(R.id.done).performClick();
        Intent result = shadowOf(screen).getResultIntent();
        // The screen's own intent is the one the editor started, so the result is matched to
        // EDIT_TEXT.
        shadowOf(editor).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), result);

        ViewGroup picture = editor.findViewById(R.id.picture);
        love_StickerTextView sticker = (love_StickerTextView) picture.getChildAt(picture.getChildCount() - 1);
        assertEquals("Be mine", sticker.getText());
        // Child 0 is the main view that the sticker constructor added.
        TextView text = (TextView) sticker.getChildAt(0);
        assertEquals(result.getIntExtra("color", 0), text.getCurrentTextColor());
        assertNotNull(text.getTypeface());

        // The second text screen must start with the text stored by onActivityResult.
        screen = Screens.openTextScreen(editor);
        assertEquals("Be mine", ((TextView) screen.findViewById(R.id.text_h)).getText().toString());
    }

    @Test
    public void aClosedTextScreenAddsNothing() {
        love_SlectesImageActivity editor = Screens.openEditor();
        ViewGroup picture = editor.findViewById(R.id.picture);
        int before = picture.getChildCount();
        love_Text_screen screen = Screens.openTextScreen(editor);
        screen.findViewById(R.id.close).performClick();
        // Close leaves RESULT_CANCELED and no intent, so onActivityResult returns before adding
        // anything.
        shadowOf(editor).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals(before, picture.getChildCount());
    }
}
