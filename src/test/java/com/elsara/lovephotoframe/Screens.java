/*
 * Gives the tests shared ways to let the main thread run its work and to open screens the way the
 * app does. settle advances the paused main looper. Each open helper builds an activity through
 * setup and then settles, so grids have laid out their items before a test taps them. touch builds
 * multi-pointer events for the sticker gestures.
 */
package com.elsara.lovephotoframe;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import com.elsara.lovephotoframe.activity.love_SlectesImageActivity;
import com.elsara.lovephotoframe.activity.love_Text_screen;

import org.robolectric.Robolectric;

import java.time.Duration;

/** What the tests share: letting the main thread run its posts and frames, and opening screens as the app does. */
public final class Screens {
    private Screens() {
    }

    public static void settle() {
        // Tasks posted with delays longer than 100 ms stay queued after this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    public static love_SlectesImageActivity openEditor() {
        // No intent is given, so the editor's "frame" extra falls back to love_frame1.
        love_SlectesImageActivity editor = Robolectric.buildActivity(love_SlectesImageActivity.class).setup().get();
        settle();
        return editor;
    }

    /** Presses the editor's text button and opens the screen that it starts. */
    public static love_Text_screen openTextScreen(love_SlectesImageActivity editor) {
        editor.findViewById(R.id.add_text).performClick();
        // getNextStartedActivity takes the intent the click recorded. Building the screen with it
        // makes getIntent() on that screen match what the editor started.
        love_Text_screen screen = Robolectric.buildActivity(love_Text_screen.class,
                shadowOf(editor).getNextStartedActivity()).setup().get();
        settle();
        return screen;
    }

    /** A touch with one pointer per x, y pair. */
    public static MotionEvent touch(int action, float... xy) {
        // An odd trailing value is dropped, and pointers get the ids 0 to count-1.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Down and event times are 0, and the x and y precision are 1. For ACTION_POINTER_DOWN,
        // the caller must put the pointer index into the action bits.
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
