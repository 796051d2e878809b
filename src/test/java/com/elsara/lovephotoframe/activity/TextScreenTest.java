/*
 * Checks love_Text_screen as opened from the editor. The box and preview start with the static
 * name, the preview follows typing, the font grid and its picks work, and the colour wheel dialog
 * applies or discards a colour. Done needs a font and then returns text, colour and font path, and
 * close returns nothing. Colour and font are chosen through the same widgets a user touches, and
 * results are read from the screen's shadow.
 */
package com.elsara.lovephotoframe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsara.lovephotoframe.R;
import com.elsara.lovephotoframe.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextScreenTest {

    private love_Text_screen open(String name) {
        // Set before opening, because the screen reads name when it is created.
        love_SlectesImageActivity.name = name;
        return Screens.openTextScreen(Screens.openEditor());
    }

    private static TextView preview(Activity screen) {
        return screen.findViewById(R.id.edited_text);
    }

    @Test
    public void typingChangesThePreviewAndEmptyingKeepsTheLastText() {
        love_Text_screen screen = open("Hi");
        EditText box = screen.findViewById(R.id.text_h);
        assertEquals("Hi", box.getText().toString());
        assertEquals("Hi", preview(screen).getText().toString());
        box.setText("Love you");
        assertEquals("Love you", preview(screen).getText().toString());
        // Emptying the box must leave the preview on the last non-empty text.
        box.setText("");
        assertEquals("Love you", preview(screen).getText().toString());
    }

    @Test
    public void fontButtonShowsThePreviewsAndAPickSetsTheTypeface() {
        love_Text_screen screen = open("Hi");
        GridView grid = screen.findViewById(R.id.fontstyle);
        assertEquals(View.GONE, grid.getVisibility());
        screen.findViewById(R.id.font_style).performClick();
        Screens.settle();
        assertEquals(View.VISIBLE, grid.getVisibility());
        // The grid lists 19 font previews, and it is hidden until the font button is pressed.
        assertEquals(19, grid.getAdapter().getCount());
        assertNotNull(((ImageView) grid.getChildAt(0)).getDrawable());

        Typeface before = preview(screen).getTypeface();
        grid.performItemClick(grid.getChildAt(2), 2, 0);
        assertEquals(View.GONE, grid.getVisibility());
        // Compares object identity, so a pick must install a new Typeface object.
        assertNotSame(before, preview(screen).getTypeface());
    }

    @Test
    public void everyFontTheScreenNamesLoadsFromAssets() {
        love_Text_screen screen = open("Hi");
        GridView grid = screen.findViewById(R.id.fontstyle);
        // Calls the click listener directly for positions 0 to 27, beyond the 19 grid entries. No
        // laid-out child is needed, and each position must load a font from assets.
        for (int position = 0; position <= 27; position++) {
            Typeface before = preview(screen).getTypeface();
            grid.getOnItemClickListener().onItemClick(grid, null, position, 0);
            assertNotSame("position " + position, before, preview(screen).getTypeface());
        }
    }

    /** Opens the colour dialog, touches its wheel at the given fraction of its width, mid-height. */
    private static AlertDialog pickOnWheel(love_Text_screen screen, float across) {
        screen.findViewById(R.id.color_p).performClick();
        Screens.settle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        View wheel = shadowOf(dialog).getView();
        // across 1 touches the last pixel column and across 0 the first, both at mid-height.
        float x = across * (wheel.getWidth() - 1), y = wheel.getHeight() / 2f;
        // Sends only a down event, in the wheel's own coordinates.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        return dialog;
    }

    @Test
    public void okColoursThePreviewAndCancelLeavesIt() {
        love_Text_screen screen = open("Hi");
        AlertDialog dialog = pickOnWheel(screen, 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
        assertFalse(dialog.isShowing());
        // Touching the right edge and pressing OK must colour the preview red.
        assertEquals(Color.RED, preview(screen).getCurrentTextColor());

        dialog = pickOnWheel(screen, 0);
        // The left edge was touched, but Cancel keeps the earlier red.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.settle();
        assertFalse(dialog.isShowing());
        assertEquals(Color.RED, preview(screen).getCurrentTextColor());

        ((GridView) screen.findViewById(R.id.fontstyle)).performItemClick(null, 2, 0);
        screen.findViewById(R.id.done).performClick();
        // The colour sent back must be the one accepted in the dialog.
        assertEquals(Color.RED, shadowOf(screen).getResultIntent().getIntExtra("color", 0));
    }

    @Test
    public void doneNeedsAFontAndThenReturnsTextColourAndFont() {
        love_Text_screen screen = open("Hi");
        screen.findViewById(R.id.done).performClick();
        // The toast text is matched exactly, including its trailing space.
        assertEquals("please select Text ", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        pickOnWheel(screen, 1).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
        GridView grid = screen.findViewById(R.id.fontstyle);
        // Position 2 maps to the asset path "fonts/f3.TTF" checked below.
        grid.performItemClick(null, 2, 0);
        screen.findViewById(R.id.done).performClick();

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("Hi", result.getStringExtra("pass"));
        assertEquals(Color.RED, result.getIntExtra("color", 0));
        assertEquals("fonts/f3.TTF", result.getStringExtra("fonts"));
    }

    @Test
    public void closeFinishesWithNoResult() {
        love_Text_screen screen = open("Hi");
        screen.findViewById(R.id.close).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        // Close sets no result intent, which is why the editor's null check skips it.
        assertNull(shadowOf(screen).getResultIntent());
    }
}
