/*
 * Kinds of shared content; ConfDesc starts with WB as its data type.
 */
package com.fenronix.khb.type;

/**
 * 共享数据类型: 文档、白板、文件柜、文件上传、桌面
 */
public enum DataTypeEnum {
    DOC,
    WB,
    FILECAB,
    FILEUPLOAD,
    DESKTOP
}
