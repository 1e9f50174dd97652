/*
 * Success delivers the LocalContactListBean; failures reach BaseContactView.onError.
 */
package com.ralnoren.dkl.view.contact;

import com.ralnoren.dkl.bean.contact.LocalContactListBean;

public interface GetLocalContactView extends BaseContactView {
    void onGetLocalContactSuccess(LocalContactListBean bean);
}
