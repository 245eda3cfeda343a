/*
 * Finger-drawing view that records each touch gesture as a stroke and repaints every recorded
 * stroke onto an off-screen bitmap, which is then copied to the screen. onTouchEvent grows the
 * current stroke's Path and calls invalidate. onDraw replays the whole list with one shared Paint,
 * setting colour, width and mask filter per stroke. The bitmap and canvas fields must hold a
 * bitmap and a canvas drawing into it before onDraw or clear runs.
 */
package com.dralenia.aforapple;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.support.PaintStroke;

import java.util.ArrayList;
import java.util.Random;

public class PaintView extends View {
    public ArrayList<PaintStroke> strokes = new ArrayList<>();
    public Paint bitmapPaint = new Paint(Paint.DITHER_FLAG);
    public int[] palette = {Color.GREEN, Color.BLACK, Color.BLUE, Color.RED, Color.DKGRAY, Color.CYAN, Color.YELLOW, Color.MAGENTA};
    public Random rand;
    public Paint paint;
    public Bitmap bitmap;
    public Canvas canvas;

    public int currentColor;
    public int currentWidth;

    public MaskFilter embossFilter;
    public MaskFilter blurFilter;
    public Path currentPath;

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rand = new Random();
        rand.nextInt(palette.length);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(Color.TRANSPARENT);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setXfermode(null);
        paint.setAlpha(255);

        embossFilter = new EmbossMaskFilter(new float[]{1, 1, 1}, 0.4f, 6, 3.5f);
        blurFilter = new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL);
    }
    /**
     * Erases every bitmap pixel with PorterDuff CLEAR, then empties the list so the next onDraw
     * has nothing to replay.
     */
    public void clear() {
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        invalidate();
        strokes.clear();
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();

        // With the default blend mode a transparent fill changes no pixels, so strokes are drawn
        // over what the bitmap already holds; only clear removes earlier pixels.
        this.canvas.drawColor(Color.TRANSPARENT);
        for (PaintStroke stroke : strokes) {
            paint.setColor(stroke.color);
            paint.setStrokeWidth(stroke.width);
            // Reset first so a previous stroke's filter does not carry over; eraser strokes get
            // emboss, filled ones blur, and eraser wins if both flags are set.
            paint.setMaskFilter(null);

            if (stroke.isEraser) {
                paint.setMaskFilter(embossFilter);
            } else if (stroke.isFilled) {
                paint.setMaskFilter(blurFilter);
            }

            this.canvas.drawPath(stroke.path, paint);
        }
        canvas.drawBitmap( this.bitmap, 0, 0, bitmapPaint);
        canvas.restore();
    }

    public float lastX, lastY;

    private static final float TOUCH_TOLERANCE = 4;
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The stored stroke holds this same Path object, so later quadTo and lineTo calls
                // extend it in place; colour and width are taken as they stand now.
                currentPath = new Path();
                PaintStroke stroke = new PaintStroke(currentColor, false, false, currentWidth, currentPath);
                strokes.add(stroke);

                currentPath.reset();
                currentPath.moveTo(x, y);
                lastX = x;
                lastY = y;

                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(x - lastX);
                float dy = Math.abs(y - lastY);
                // Moves under 4 px on both axes are skipped and lastX/lastY stay put. Example:
                // from (10,10), (13,12) is ignored (dx 3, dy 2), while (15,10) gives dx 5 and adds
                // a curve with control (10,10) ending at (12.5,10).
                if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
                    // smooth the stroke with a curve through the midpoint
                    currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                    lastX = x;
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Ends with a straight segment to the last accepted point, not the lift position.
                currentPath.lineTo(lastX, lastY);
                break;
            default:
                // Other actions return without a redraw; returning true throughout keeps the
                // gesture's later events coming here.
                return true;
        }

        invalidate();
        return true;
    }
}
