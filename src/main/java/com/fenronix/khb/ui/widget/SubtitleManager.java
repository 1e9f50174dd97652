package com.fenronix.khb.ui.widget;

/**
 * 字幕显示设置的取值, as KhbActivity reads them: positions (Subtitle_Pos, 20516) 2 top and 3 bottom
 * of the single-line subtitles; alignments (Subtitle_Align, 20517) 0 centre and 1 left of the
 * full-screen subtitles.
 */
public class SubtitleManager {
    public static final int POS_NOT_FULL_SUBTITLE_TOP = 2;
    public static final int POS_NOT_FULL_SUBTITLE_BOTTOM = 3;
    public static final int ALIGNMENT_FULL_SUBTITLE_CENTER = 0;
    public static final int ALIGNMENT_FULL_SUBTITLE_LEFT = 1;
}
