/*
 * Receives a UserBean list on success; failures come through the inherited onError.
 */
package com.ralnoren.dkl.view.contact;

import com.ralnoren.dkl.bean.common.UserBean;

import java.util.List;

public interface GetDepartmentAllUserView extends BaseContactView {
    void onGetDepartmentAllUserSuccess(List<UserBean> list);
}
