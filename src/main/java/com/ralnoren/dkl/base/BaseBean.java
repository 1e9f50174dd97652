package com.ralnoren.dkl.base;

/**
 * Every server answer carries a status: "ok" on success, otherwise an error code that the views
 * hand to ToastUtils.showErrorStatus.
 */
public class BaseBean {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isSuccess() {
        return "ok".equals(status);
    }
}
