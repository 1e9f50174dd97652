/*
 * Gets a UserBean list on success; a failure reaches BaseContactView.onError instead.
 */
package com.ralnoren.dkl.view.contact;

import com.ralnoren.dkl.bean.common.UserBean;

import java.util.List;

public interface GetPrivateAndDepartmentListView extends BaseContactView {
    void onGetPrivateAndDepartmentListSuccess(List<UserBean> list);
}
