/*
 * Immutable record of one server file (id, name, show type, size, page count and download URL),
 * set once in the constructor and read through getters. KhbConfCallback builds these with show
 * type and size 0.
 */
package com.fenronix.khb.bean;

/**
 * 云文档: a file kept on the server that can be shared page by page.
 */
public class CloudDoc {
    private final String fileId;
    private final String fileName;
    private final int whiteShowType;
    private final long fileSize;
    /**
     * cloudDocShareRequest makes one page URL per count, numbered from 0.
     */
    private final int pageCount;
    /**
     * A base URL: each page appends page=i, joined with & when the URL already holds a ? and with
     * ? otherwise.
     */
    private final String downUrl;

    public CloudDoc(String fileId, String fileName, int whiteShowType, long fileSize, int pageCount, String downUrl) {
        this.fileId = fileId;
        this.fileName = fileName;
        this.whiteShowType = whiteShowType;
        this.fileSize = fileSize;
        this.pageCount = pageCount;
        this.downUrl = downUrl;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public int getWhiteShowType() {
        return whiteShowType;
    }

    public long getFileSize() {
        return fileSize;
    }

    public int getPageCount() {
        return pageCount;
    }

    public String getDownUrl() {
        return downUrl;
    }
}
