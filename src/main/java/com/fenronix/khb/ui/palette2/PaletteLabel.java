package com.fenronix.khb.ui.palette2;

/**
 * 标注类型
 */
public class PaletteLabel {
    public static final String PENCIL = "pencil";
    public static final String HIGH_LIGHT = "highlight";
    public static final String LASER = "laser";
    public static final String ERASER = "eraser";
}
