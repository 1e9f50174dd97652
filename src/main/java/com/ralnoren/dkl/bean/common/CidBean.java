package com.ralnoren.dkl.bean.common;

import com.ralnoren.dkl.base.BaseBean;

/**
 * Answer to a conference create: the new conference's id.
 */
public class CidBean extends BaseBean {
    private String cid;

    public String getCid() {
        return cid;
    }
}
