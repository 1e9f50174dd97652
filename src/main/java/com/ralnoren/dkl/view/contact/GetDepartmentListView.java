/*
 * Success passes a list of TitleBean; failures reach BaseContactView.onError.
 */
package com.ralnoren.dkl.view.contact;

import com.ralnoren.dkl.bean.contact.TitleBean;

import java.util.List;

public interface GetDepartmentListView extends BaseContactView {
    void onSuccess(List<TitleBean> list);
}
