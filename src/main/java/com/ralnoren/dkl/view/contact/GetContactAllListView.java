/*
 * Success delivers a UserBean list; failures arrive through the inherited onError.
 */
package com.ralnoren.dkl.view.contact;

import com.ralnoren.dkl.bean.common.UserBean;

import java.util.List;

public interface GetContactAllListView extends BaseContactView {
    void onGetContactAllListSuccess(List<UserBean> list);
}
