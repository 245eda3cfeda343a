/*
 * Holds one drawn stroke: its path together with the colour, eraser flag, fill flag and width it
 * was drawn with. All fields are public and can change.
 */
package app.support;

import android.graphics.Path;

public class PaintStroke {

    public Path path;

    public int color;

    /**
     * Marks a stroke drawn in eraser mode, kept separate from its colour.
     */
    public boolean isEraser;

    public boolean isFilled;

    public int width;

    public PaintStroke(int color, boolean isEraser, boolean isFilled, int width, Path path) {
        this.color = color;
        this.isEraser = isEraser;
        this.isFilled = isFilled;
        this.width = width;
        this.path = path;
    }
}
