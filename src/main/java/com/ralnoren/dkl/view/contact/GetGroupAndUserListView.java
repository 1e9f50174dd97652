/*
 * Receives a list of SearchBean on success; failures arrive through the inherited onError.
 */
package com.ralnoren.dkl.view.contact;

import com.ralnoren.dkl.bean.common.SearchBean;

import java.util.List;

public interface GetGroupAndUserListView extends BaseContactView {
    void onSuccess(List<SearchBean> list);
}
