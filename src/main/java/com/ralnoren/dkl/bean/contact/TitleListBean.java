/*
 * Extends BaseBean with one TitleBean list, stored and returned by reference, null until set.
 */
package com.ralnoren.dkl.bean.contact;

import com.ralnoren.dkl.base.BaseBean;

import java.util.List;

public class TitleListBean extends BaseBean {

    private List<TitleBean> list;

    public List<TitleBean> getList() {
        return list;
    }

    public void setList(List<TitleBean> list) {
        this.list = list;
    }
}
