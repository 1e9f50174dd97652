/*
 * Wraps a list of UserShopBean records together with a status string and an int flag. It adds no
 * logic beyond getters and setters.
 */
package com.ralnoren.dkl.ui.home.bean;

import java.util.List;

public class UserShopListBean {

    /**
     * Starts at -1000 rather than 0, so a value that was never set can be told apart from a real
     * 0.
     */
    private int facticity = -1000;
    private List<UserShopBean> list;
    private String status;

    public int getFacticity() {
        return facticity;
    }

    public void setFacticity(int facticity) {
        this.facticity = facticity;
    }

    public List<UserShopBean> getList() {
        return list;
    }

    public void setList(List<UserShopBean> list) {
        this.list = list;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
