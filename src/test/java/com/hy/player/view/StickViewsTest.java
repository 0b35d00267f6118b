/*
 * Robolectric tests that drive the app's custom touch views with hand-built MotionEvents and check
 * what their listeners receive. Each test sizes its view with layout, then feeds it touches
 * through touch, or through at and slide for the single-pointer strip and bar tests, which all
 * touch at y 56. The tests cover a two-stick container, a yaw drag strip and a slide-to-unlock
 * bar. The bar tests check its state callbacks, its drawing without text and its default size. The
 * cancel tests check that an ACTION_CANCEL ends a drag much as a release would, not leaving a
 * stick held or a turn running.
 */
package com.hy.player.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.hy.p.R;
import com.hy.p.joystick.JoystickStateListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StickViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Measures with EXACTLY specs and then lays the view out at the origin, so its width and
     * height are real before any touch arrives; without this the view would have zero size.
     */
    private static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /** Dispatches an event whose pointers are given as {id, x, y}. */
    private static void touch(View view, int action, float[]... pointers) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pointers.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers.length];
        for (int i = 0; i < pointers.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = (int) pointers[i][0];
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = pointers[i][1];
            coords[i].y = pointers[i][2];
        }
        // Uses down and event time 0, meta and button state 0, x and y precision 1, and device id,
        // edge flags, source and flags 0. For ACTION_POINTER_DOWN the index packed into the action
        // refers to a position in these arrays, not to a pointer id.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, pointers.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /**
     * Pointer id 0 at the given x. The y of 56 is half the 112-pixel height the strip and bars are
     * laid out with, so the touch lies on their horizontal midline.
     */
    private static float[] at(float x) {
        return new float[]{0, x, 56};
    }

    @Test
    public void aCancelReleasesBothHeldSticks() {
        RockerControlSuperView sticks = new RockerControlSuperView(context);
        int[] released = new int[2];
        for (int i = 0; i < 2; i++) {
            RockerControlView stick = new RockerControlView(context, null);
            // Copied to an effectively final local so the lambda can capture it. Each stick adds
            // every direction it reports to its own slot.
            int side = i;
            stick.setJoystickInputListener((direction, x, y) -> released[side] += direction);
            sticks.addView(stick, 200, 200);
        }
        layout(sticks, 1600, 800);
        // pointer ids 1 and 2 at indices 0 and 1
        float[] left = {1, 400, 400}, right = {2, 1200, 400};
        touch(sticks, MotionEvent.ACTION_DOWN, left);
        // The index 1 shifted by ACTION_POINTER_INDEX_SHIFT, which is 8, gives 5 | 256 = 261. This
        // marks the second array entry, pointer id 2, as the pointer going down.
        touch(sticks, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, left, right);
        touch(sticks, MotionEvent.ACTION_CANCEL, left, right);
        // Each slot is a sum, so the test passes only if the directions each stick reported add up
        // to exactly 1.
        assertArrayEquals(new int[]{1, 1}, released);
    }

    @Test
    public void aCancelledYawDragStopsTheTurn() {
        YawLinearLayout strip = new YawLinearLayout(context);
        strip.setTouchEnable(true);
        strip.setYawEnable(true);
        List<String> heard = new ArrayList<>();
        strip.setOnClassicMoveListener(new JoystickStateListener() {
            @Override
            public void onReset() {
                heard.add("reset");
            }

            @Override
            public void onAxisChanged(int direction, float value) {
                heard.add(direction + ":" + value);
            }
        });
        layout(strip, 1024, 112);
        touch(strip, MotionEvent.ACTION_DOWN, at(100));
        touch(strip, MotionEvent.ACTION_MOVE, at(400));
        touch(strip, MotionEvent.ACTION_MOVE, at(612));
        touch(strip, MotionEvent.ACTION_CANCEL, at(612));
        // Expects exactly three callbacks in this order. String concatenation of a float gives the
        // "64.0" and "0.0" forms.
        assertEquals(Arrays.asList("2:64.0", "1:0.0", "reset"), heard);
    }

    /** A 560 x 112 bar of the given direction; its circle's radius is 56. */
    private SlideUnlockView slideBar(String direction, List<Integer> states) {
        // The direction is passed as the string value of R.attr.suDirection, as an XML layout
        // would supply it.
        SlideUnlockView bar = new SlideUnlockView(context,
                Robolectric.buildAttributeSet().addAttribute(R.attr.suDirection, direction).build());
        // The listener setter's name is spelled as the view declares it. The list records every
        // state in the order it is reported.
        bar.setStateChangeListenter(states::add);
        layout(bar, 560, 112);
        return bar;
    }

    private static void slide(View bar, float from, float to) {
        touch(bar, MotionEvent.ACTION_DOWN, at(from));
        touch(bar, MotionEvent.ACTION_MOVE, at(to));
        touch(bar, MotionEvent.ACTION_UP, at(to));
    }

    @Test
    public void aLeftwardBarSlidesFromAnyPartOfItsCircle() {
        List<Integer> states = new ArrayList<>();
        // Starts at x 540, which is 20 pixels from the right end of the 560-wide bar and so within
        // the 56 radius, and drags to the far left end.
        slide(slideBar("0", states), 540, 0);
        assertEquals(Arrays.asList(2, 1), states);
    }

    @Test
    public void aCancelledSlideSpringsBackWithoutUnlocking() {
        List<Integer> states = new ArrayList<>();
        SlideUnlockView bar = slideBar("1", states);
        // x 56 is one radius in from the left end of the bar.
        touch(bar, MotionEvent.ACTION_DOWN, at(56));
        touch(bar, MotionEvent.ACTION_MOVE, at(300));
        touch(bar, MotionEvent.ACTION_CANCEL, at(300));
        // Advances the main looper's clock by a second, so that work the view posted there after
        // the cancel can run before the next slide starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // back at the start, so a new slide from there unlocks
        slide(bar, 56, 560);
        // The first 2 comes from the cancelled drag, which must add no 1. The following 2 and 1
        // come from the complete slide.
        assertEquals(Arrays.asList(2, 2, 1), states);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSlideBarWithoutTextDraws() {
        // An attribute set with no attributes at all, so the bar has no text to draw.
        SlideUnlockView bar = new SlideUnlockView(context, Robolectric.buildAttributeSet().build());
        layout(bar, 560, 112);
        bar.draw(new Canvas(Bitmap.createBitmap(560, 112, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void aSlideBarMeasuredFreelyKeepsItsDefaultSize() {
        SlideUnlockView bar = new SlideUnlockView(context);
        // UNSPECIFIED with size 0 leaves the choice of size to the view.
        int free = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        bar.measure(free, free);
        assertEquals(bar.dpToPx(250), bar.getMeasuredWidth());
        assertEquals(bar.dpToPx(50), bar.getMeasuredHeight());
    }
}
