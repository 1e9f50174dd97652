/*
 * Reads and writes the conference settings in one private preferences file. Each getter supplies
 * its own default when the key was never written. Each setter saves with apply, which returns
 * before the write reaches disk.
 */
package com.fenronix.xview.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 会议模块的本地设置 (SharedPreferences "khb_setting").
 */
public class SPUtil {
    private static final String NAME = "khb_setting";
    /**
     * These are keys within the file; renaming one leaves the value saved under the old key
     * unread.
     */
    private static final String MULTI_LANGUAGES = "multi_languages";
    private static final String MULTI_TARGET_LANGUAGES = "multi_target_languages";
    private static final String MULTI_LANGUAGE_SOUND = "multi_language_sound";
    private static final String LIVE_RESOLUTION = "live_resolution";
    private static final String LIVE_TYPE = "live_type";
    private static final String VIDEO_MODE = "video_mode";

    private static SharedPreferences sp(Context context) {
        // Looked up on every call; the platform keeps one instance per file name, so reads at once
        // see values written by apply.
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** 源语言, e.g. "zh-CN" or "en-us". */
    public static String getMultiLanguages(Context context) {
        // Returned as stored, with no check that the value is a known language code.
        return sp(context).getString(MULTI_LANGUAGES, "zh-CN");
    }

    public static void setMultiLanguages(Context context, String language) {
        // apply writes to disk in the background, so a crash right after may lose the value even
        // though later reads in this process already see it.
        sp(context).edit().putString(MULTI_LANGUAGES, language).apply();
    }

    /** 目标语言, e.g. "en" or "zh". */
    public static String getMultiTargetLanguages(Context context) {
        return sp(context).getString(MULTI_TARGET_LANGUAGES, "en");
    }

    public static void setMultiTargetLanguages(Context context, String language) {
        sp(context).edit().putString(MULTI_TARGET_LANGUAGES, language).apply();
    }

    /** 会议声音: 0 original voice, 1 machine voice. */
    public static void setMultiLanguageSound(Context context, int sound) {
        sp(context).edit().putInt(MULTI_LANGUAGE_SOUND, sound).apply();
    }

    /** 直播分辨率: an index of AppDataUtils.getResolutionFromType, 360P by default. */
    public static int getLiveResolution(Context context) {
        return sp(context).getInt(LIVE_RESOLUTION, 1);
    }

    public static void setLiveResolution(Context context, int resolution) {
        sp(context).edit().putInt(LIVE_RESOLUTION, resolution).apply();
    }

    /** 直播类型: 1 real time, 2 delayed. */
    public static int getLiveType(Context context) {
        // Values other than 1 and 2 are stored and returned unchanged.
        return sp(context).getInt(LIVE_TYPE, 1);
    }

    public static void setLiveType(Context context, int type) {
        sp(context).edit().putInt(LIVE_TYPE, type).apply();
    }

    /** 横屏视频布局: a GraphModeEnum code, lecturer (4) by default. */
    public static int getVideoMode(Context context) {
        return sp(context).getInt(VIDEO_MODE, 4);
    }

    public static void setVideoMode(Context context, int mode) {
        sp(context).edit().putInt(VIDEO_MODE, mode).apply();
    }
}
