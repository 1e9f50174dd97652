/*
 * Permission kinds carrying the integer codes 1 to 3, convertible both ways.
 */
package com.fenronix.khb.type;

/**
 * 权限类型: 共享控制权、发言权、主席权; the codes are the engine's.
 */
public enum PermissionTypeEnum {
    PERMISSION_TYPE_CONTROL(1),
    PERMISSION_TYPE_SPEAK(2),
    PERMISSION_TYPE_CHAIR(3);

    private final int code;

    PermissionTypeEnum(int code) {
        this.code = code;
    }

    public int asInt() {
        return code;
    }

    public static PermissionTypeEnum fromInt(int code) {
        // This is a linear search over values(). An unknown code such as 0 or 4 returns null, so
        // callers must check the result.
        for (PermissionTypeEnum t : values()) {
            if (t.code == code) return t;
        }
        return null;
    }
}
