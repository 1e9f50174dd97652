/*
 * Gets a list of UserBean on success; a failure reaches BaseContactView.onError.
 */
package com.ralnoren.dkl.view.contact;

import com.ralnoren.dkl.bean.common.UserBean;

import java.util.List;

public interface GetContactListView extends BaseContactView {
    void onGetContactListSuccess(List<UserBean> list);
}
