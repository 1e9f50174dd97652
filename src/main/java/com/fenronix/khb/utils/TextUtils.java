package com.fenronix.khb.utils;

/**
 * 文字工具
 */
public class TextUtils {
    /**
     * Groups a conference number by four from the right: "97135354231" becomes "971 3535 4231".
     */
    public static String addFlag(String number) {
        StringBuilder sb = new StringBuilder(number);
        for (int i = number.length() - 4; i > 0; i -= 4) {
            sb.insert(i, ' ');
        }
        return sb.toString();
    }
}
