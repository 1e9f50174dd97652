/*
 * Converts the conference layout modes to and from their integer codes. asInt and fromInt are
 * inverse mappings over the five coded modes, with DEFAULT as the catch-all for anything else.
 */
package com.fenronix.khb.type;

import com.fenronix.xview.utils.XviewLog;

public enum GraphModeEnum {

    DATA,
    LECTURER,
    GALLERY,
    THUMBNAIL,
    TWOSCREENS,
    DEFAULT;

    /**
     * 返回相应的int值
     */
    public int asInt() {
        // -99 is what DEFAULT yields, since it is the only constant without a case. fromInt sends
        // -99 back to DEFAULT, so every constant survives a round trip, e.g. TWOSCREENS -> 101 ->
        // TWOSCREENS.
        int param = -99;
        switch (this) {
            case DATA:
                param = 1;
                break;
            case LECTURER:
                param = 4;
                break;
            case GALLERY:
                param = 3;
                break;
            case THUMBNAIL:
                param = 7;
                break;
            case TWOSCREENS:
                param = 101;
                break;
            default:
                XviewLog.ai("GraphModeEnum : argument illegal" + this);
        }
        return param;
    }

    /*** 返回相应的ModeEnum
     *  1：数据模式
     *  3：画廊模式
     *  4：主讲模式
     *  101：双屏模式
     */
    public static GraphModeEnum fromInt(int mode) {
        // Adding a mode needs a case here and in asInt, or its code maps to DEFAULT.
        GraphModeEnum modeEnum;
        switch (mode) {
            case 1:
                modeEnum = DATA;

                break;
            case 4:
                modeEnum = LECTURER;

                break;
            case 101:
                modeEnum = TWOSCREENS;

                break;
            case 3:
                modeEnum = GALLERY;

                break;
            case 7:
                modeEnum = THUMBNAIL;
                break;
            // Unknown codes never throw. They are logged and become DEFAULT, which includes -99.
            default:
                XviewLog.ai("GraphModeEnum : argument mode =" + mode + " illegal");
                modeEnum = DEFAULT;

        }
        return modeEnum;
    }


}
