package com.ralnoren.dkl.utils;

/**
 * Reads the update keys of update/shellversion.ini, all in its [update] section: name (the APK
 * file; empty means no update), version (its version code), isforce (1: the update cannot be
 * skipped), updatecontent (the text shown) and updatelink (where to download name from; empty:
 * http://server:port/update/).
 */
public class VersionUpgradeUtil {
    public static final String SECTION = "update";

    /**
     * The value, or "" when the key is missing.
     */
    public static String getStringData(IniReaderHasSection ini, String key) {
        String value = ini.getValue(SECTION, key);
        return value == null ? "" : value;
    }

    /**
     * The value as a number, or 0 when the key is missing or not a number.
     */
    public static int getIntData(IniReaderHasSection ini, String key) {
        try {
            return Integer.parseInt(getStringData(ini, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
