package com.ralnoren.dkl.bean.group;

import com.ralnoren.dkl.base.BaseBean;
import com.ralnoren.dkl.bean.common.UserBean;

import java.io.Serializable;
import java.util.List;

/**
 * The members of a group; Serializable so the list can be handed to the next screen in a Bundle.
 */
public class ConfGroupListUserBean extends BaseBean implements Serializable {
    private List<UserBean> list;

    public List<UserBean> getList() {
        return list;
    }
}
