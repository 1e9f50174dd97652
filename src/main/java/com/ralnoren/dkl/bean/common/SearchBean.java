/*
 * A search hit. type says which of userBean and groupBean this hit carries. The three setters are
 * independent, so callers must keep them consistent.
 */
package com.ralnoren.dkl.bean.common;

import com.ralnoren.dkl.bean.group.GroupBean;

/**
 * One search hit: a user or a group.
 */
public class SearchBean {
    public enum TYPE {USER, GROUP}

    private TYPE type;
    private UserBean userBean;
    private GroupBean groupBean;

    public void setType(TYPE type) {
        this.type = type;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public void setGroupBean(GroupBean groupBean) {
        this.groupBean = groupBean;
    }
}
