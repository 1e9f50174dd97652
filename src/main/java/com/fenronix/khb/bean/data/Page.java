package com.fenronix.khb.bean.data;

/**
 * 文档的一页: paths is its background image ("" for a blank whiteboard page).
 */
public class Page {
    private final String paths;

    public Page() {
        this("");
    }

    public Page(String paths) {
        this.paths = paths;
    }

    public String getPaths() {
        return paths;
    }
}
