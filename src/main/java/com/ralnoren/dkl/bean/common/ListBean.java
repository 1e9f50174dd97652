/*
 * Generic list answer; subclasses such as ConfListBean and ServerListBean fix T. The list stays
 * null until it is set.
 */
package com.ralnoren.dkl.bean.common;

import com.ralnoren.dkl.base.BaseBean;

import java.util.List;

/**
 * A list answer: {status, list}.
 */
public class ListBean<T> extends BaseBean {
    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
