/*
 * Drives the practice screen's tracing view with synthetic touch events and reads back its state:
 * the list of strokes, the path in progress, and what its drawing repeats onto the view's own
 * canvas, as recorded by ShadowCanvas. Letter steps, clearing and the bounds of the 26 letters are
 * checked through the screen's buttons.
 */
package com.dralenia.aforapple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.test.aforapple.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PracticeTest {

    @Test
    public void tracesLettersClearsAndStepsThroughTheAlphabet() {
        practice screen = Host.open(R.id.practice);
        PaintView paintView = screen.findViewById(R.id.paintView);
        TextView letter = screen.findViewById(R.id.char_text);
        View last = screen.findViewById(R.id.imageButtonlast);
        View next = screen.findViewById(R.id.imageButtonnext);
        assertEquals("A", letter.getText().toString());
        assertEquals(View.INVISIBLE, last.getVisibility());

        // Down at (100,100), then six moves every 10 px up to 160, then up, which ends one stroke.
        stroke(paintView, 100, 100, 160, 100);
        assertEquals(1, paintView.strokes.size());
        ShadowCanvas drawing = redrawn(paintView);
        assertEquals(1, drawing.getPathPaintHistoryCount());
        assertEquals(Color.GREEN, drawing.getDrawnPathPaint(0).getColor());
        assertEquals(50, drawing.getDrawnPathPaint(0).getStrokeWidth(), 0);

        screen.findViewById(R.id.clear).performClick();
        assertTrue(paintView.strokes.isEmpty());
        assertEquals(0, redrawn(paintView).getPathPaintHistoryCount());

        stroke(paintView, 100, 100, 160, 100);
        next.performClick();
        assertEquals("B", letter.getText().toString());
        // The new letter's colour is taken from the screen's palette; which colour is not checked.
        assertTrue(Arrays.stream(screen.colors).anyMatch(c -> c == letter.getCurrentTextColor()));
        assertTrue(paintView.strokes.isEmpty());
        last.performClick();
        assertEquals("A", letter.getText().toString());
        LearningScreensTest.assertHidden(last);

        // 25 steps from A reach Z, where next is hidden.
        for (int i = 0; i < 25; i++) {
            next.performClick();
        }
        assertEquals("Z", letter.getText().toString());
        LearningScreensTest.assertHidden(next);
    }

    @Test
    public void movesShorterThanTheToleranceAddNoCurve() {
        practice screen = Host.open(R.id.practice);
        PaintView paintView = screen.findViewById(R.id.paintView);
        touch(paintView, MotionEvent.ACTION_DOWN, 100, 100);
        // A move of 3 px on each axis stays within the tolerance, so the path stays flat with a
        // height of 0.
        touch(paintView, MotionEvent.ACTION_MOVE, 103, 97);
        assertEquals(0, bounds(paintView.currentPath).height(), 0);
        touch(paintView, MotionEvent.ACTION_MOVE, 100, 104);
        // A 4 px move goes past the tolerance; the height of 2 is half the move, as from a curve
        // that ends midway between the last point and the touch.
        assertEquals(2, bounds(paintView.currentPath).height(), 0);
    }

    private static void stroke(PaintView view, float fromX, float y, float toX, float toY) {
        touch(view, MotionEvent.ACTION_DOWN, fromX, y);
        for (float x = fromX + 10; x <= toX; x += 10) {
            touch(view, MotionEvent.ACTION_MOVE, x, toY);
        }
        touch(view, MotionEvent.ACTION_UP, toX, toY);
    }

    /**
     * Down time and event time are the same instant, and the meta state is 0.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private static RectF bounds(Path path) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        return bounds;
    }

    /** Checks that the view asked to be redrawn, draws it, and returns what it drew on its bitmap. */
    private static ShadowCanvas redrawn(PaintView view) {
        assertTrue(shadowOf(view).wasInvalidated());
        shadowOf(view).clearWasInvalidated();
        // The history is reset so that the counts cover only this draw. Drawing the view onto a
        // throwaway canvas is expected to make it repaint its strokes onto view.canvas, whose
        // shadow is returned.
        shadowOf(view.canvas).resetCanvasHistory();
        view.draw(new Canvas(Bitmap.createBitmap(view.bitmap.getWidth(), view.bitmap.getHeight(), Bitmap.Config.ARGB_8888)));
        return shadowOf(view.canvas);
    }
}
