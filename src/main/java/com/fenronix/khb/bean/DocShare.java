package com.fenronix.khb.bean;

import android.util.SparseArray;

import com.fenronix.khb.bean.data.Label;
import com.fenronix.khb.bean.data.Page;

import java.util.ArrayList;
import java.util.List;

/**
 * 共享文档或白板: its pages as they arrive, and the labels drawn on each page (keyed by page).
 */
public class DocShare {
    private String wBoardID;
    private String name;
    private boolean wb;
    private int pageNum;
    private final List<Page> pages = new ArrayList<>();
    private final SparseArray<List<Label>> data = new SparseArray<>();

    public String getWBoardID() {
        return wBoardID;
    }

    public void setWBoardID(String wBoardID) {
        this.wBoardID = wBoardID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isWb() {
        return wb;
    }

    public void setWb(boolean wb) {
        this.wb = wb;
    }

    /** The number of pages the document has, whether or not they all arrived. */
    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public List<Page> getPages() {
        return pages;
    }

    public void addPage(Page page) {
        pages.add(page);
    }

    public SparseArray<List<Label>> getData() {
        return data;
    }
}
