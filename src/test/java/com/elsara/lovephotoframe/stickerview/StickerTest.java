/*
 * Robolectric tests, with native graphics, of stickers on the editor's picture container. Each
 * test opens the editor through Screens and adds a sticker, either through the editor's own
 * buttons or by adding a view straight to the container. It then feeds the sticker hand-built
 * touch events, or reads it back, and checks its position, size or text size. picture and lastOn
 * read the container and its newest child, so the tests rely on a new sticker being appended as
 * the last child. Screens.settle runs between each action and the reading of its result.
 */
package com.elsara.lovephotoframe.stickerview;

import static com.elsara.lovephotoframe.Screens.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsara.lovephotoframe.R;
import com.elsara.lovephotoframe.Screens;
import com.elsara.lovephotoframe.activity.love_SlectesImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerTest {

    private static ViewGroup picture(Activity editor) {
        return editor.findViewById(R.id.picture);
    }

    /**
     * The cast is unchecked and erased, so a wrong expected type throws ClassCastException at the
     * caller's assignment, not here. An empty container gives getChildAt(-1), which is null.
     */
    private static <T> T lastOn(Activity editor) {
        ViewGroup picture = picture(editor);
        @SuppressWarnings("unchecked")
        T last = (T) picture.getChildAt(picture.getChildCount() - 1);
        return last;
    }

    @Test
    public void draggingAStickerMovesIt() {
        love_SlectesImageActivity editor = Screens.openEditor();
        editor.findViewById(R.id.pick_sticker).performClick();
        // findViewHolderForAdapterPosition gives null until the list has laid out, so the list
        // must settle before its first item is tapped.
        Screens.settle();
        ((RecyclerView) editor.findViewById(R.id.stickers))
                .findViewHolderForAdapterPosition(0).itemView.performClick();
        Screens.settle();
        love_StickerView sticker = lastOn(editor);
        float x = sticker.getX(), y = sticker.getY();

        // A drag of 50 by 30: down at (10,10), then move and up at (60,40). The sticker must move
        // by the finger's delta, not jump to the finger's position.
        sticker.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        sticker.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 60, 40));
        sticker.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 60, 40));

        assertEquals(x + 50, sticker.getX(), 0.01);
        assertEquals(y + 30, sticker.getY(), 0.01);
    }

    @Test
    public void aPinchResizesAndTellsWhenScalingStartsAndEnds() {
        love_SlectesImageActivity editor = Screens.openEditor();
        List<Boolean> scaling = new ArrayList<>();
        // The anonymous subclass records every onScaling call in order.
        love_StickerImageView sticker = new love_StickerImageView(editor) {
            @Override
            protected void onScaling(boolean isScaling) {
                scaling.add(isScaling);
            }
        };
        picture(editor).addView(sticker, new FrameLayout.LayoutParams(100, 80));
        Screens.settle();

        // The pointer index 1 is shifted into the action's index bits, so getActionMasked gives
        // ACTION_POINTER_DOWN and getActionIndex gives 1: a second finger going down.
        int second = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        sticker.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 20, 20));
        // The fingers start 50 px apart (x 20 and 70) and spread to 100 px (x 20 and 120). That is
        // a factor of 2, so the 100x80 sticker should become 200x160.
        sticker.dispatchTouchEvent(touch(second, 20, 20, 70, 20));
        sticker.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 20, 20, 120, 20));
        // Swapping ACTION_POINTER_DOWN for ACTION_POINTER_UP keeps index 1, so only the second
        // finger lifts.
        sticker.dispatchTouchEvent(touch(second - MotionEvent.ACTION_POINTER_DOWN + MotionEvent.ACTION_POINTER_UP, 20, 20, 120, 20));
        sticker.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 20, 20));

        assertEquals(200, sticker.getLayoutParams().width);
        assertEquals(160, sticker.getLayoutParams().height);
        // The list must be exactly one true followed by one false, so a repeated call during the
        // move fails here.
        assertEquals(List.of(true, false), scaling);
    }

    /**
     * Taps add text, then hands the editor an OK result, as the text screen would, with the extras
     * pass, color and fonts. Returns the TextView inside the new love_StickerTextView.
     */
    private static TextView placeText(love_SlectesImageActivity editor, String text) {
        editor.findViewById(R.id.add_text).performClick();
        Intent result = new Intent().putExtra("pass", text).putExtra("color", 0xFFFFFFFF).putExtra("fonts", "fonts/f1.ttf");
        // getNextStartedActivity gives the Intent that the tap started, and receiveResult delivers
        // the result against that request.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK, result);
        Screens.settle();
        Screens.settle();
        return (TextView) ((love_StickerTextView) lastOn(editor)).getChildAt(0);
    }

    @Test
    public void longTextShrinksToFitItsBoxButNotBelowTheMinimum() {
        love_SlectesImageActivity editor = Screens.openEditor();
        // This is 200 sp converted to pixels through scaledDensity, the most the short text may
        // take.
        float largest = 200 * editor.getResources().getDisplayMetrics().scaledDensity;

        TextView shortText = placeText(editor, "Hi");
        TextView longText = placeText(editor, "Happy anniversary to the love of my life");
        assertTrue(longText.getTextSize() < shortText.getTextSize());
        assertTrue(shortText.getTextSize() <= largest);
        // getTextSize is in pixels, so the floor of 10 is checked in pixels, not sp.
        assertTrue(longText.getTextSize() >= 10);
        // The shrunk text must fit in at most three lines and within the view's own height.
        assertTrue(longText.getLayout().getLineCount() <= 3);
        assertTrue(longText.getLayout().getHeight() <= longText.getHeight());

        // 2000 repeats make 10000 characters, which cannot fit, so the size must stop at exactly
        // the floor.
        TextView endless = placeText(editor, "love ".repeat(2000));
        assertEquals(10, endless.getTextSize(), 0.01);
    }
}
