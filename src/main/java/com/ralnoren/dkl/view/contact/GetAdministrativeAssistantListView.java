/*
 * Receives a list of UserBean when the request succeeds; failures reach BaseContactView.onError.
 */
package com.ralnoren.dkl.view.contact;

import com.ralnoren.dkl.bean.common.UserBean;

import java.util.List;

public interface GetAdministrativeAssistantListView extends BaseContactView {
    void onGetAdministrativeAssistantListSuccess(List<UserBean> list);
}
