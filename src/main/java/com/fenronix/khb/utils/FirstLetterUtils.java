package com.fenronix.khb.utils;

import java.text.Collator;
import java.util.Locale;

/**
 * 首字母工具
 */
public class FirstLetterUtils {
    /** First characters of each pinyin initial's range, in collation order. */
    private static final String BOUNDS = "阿芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";
    private static final String INITIALS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    /** A Latin letter itself, a Chinese character's pinyin initial, otherwise null. */
    public static Character getFirstLetter(char c) {
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return c;
        }
        if (Character.UnicodeBlock.of(c) != Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS) {
            return null;
        }
        Collator collator = Collator.getInstance(Locale.CHINA);
        String s = String.valueOf(c);
        for (int i = BOUNDS.length() - 1; i >= 0; i--) {
            if (collator.compare(s, BOUNDS.substring(i, i + 1)) >= 0) {
                return INITIALS.charAt(i);
            }
        }
        return null;
    }
}
