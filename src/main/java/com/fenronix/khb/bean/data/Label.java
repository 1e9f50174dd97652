/*
 * A stroke's id, type, colour and width are fixed at construction, while its points are added
 * afterwards. KhbConfCallback fills them from x,y float pairs, and InstructManager.addLabel
 * flattens them back into such pairs.
 */
package com.fenronix.khb.bean.data;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * 标注: one stroke (pencil, highlighter, laser or eraser, see PaletteLabel) on a page.
 */
public class Label {
    private final String id;
    private final String type;
    private final int color;
    private final int width;
    /**
     * A mutable list returned directly, so callers add the points to it in place.
     */
    private final List<PointF> points = new ArrayList<>();

    public Label(String id, String type, int color, int width) {
        this.id = id;
        this.type = type;
        this.color = color;
        this.width = width;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public int getColor() {
        return color;
    }

    public int getWidth() {
        return width;
    }

    public List<PointF> getPoints() {
        return points;
    }
}
