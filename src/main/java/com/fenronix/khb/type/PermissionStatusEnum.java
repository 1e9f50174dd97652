/*
 * Maps a permission status to the integers 0 and 1, in both directions.
 */
package com.fenronix.khb.type;

/**
 * GRANTED: 拥有该权限; NORMAL: 没有
 */
public enum PermissionStatusEnum {
    NORMAL(0),
    GRANTED(1);

    private final int code;

    PermissionStatusEnum(int code) {
        this.code = code;
    }

    public int asInt() {
        return code;
    }

    public static PermissionStatusEnum fromInt(int code) {
        // Any code other than 1, such as 2 or -1, reads as NORMAL.
        return code == 1 ? GRANTED : NORMAL;
    }
}
