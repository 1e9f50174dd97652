/*
 * Receives a ListBean of H323DeviceBean on success; failures come through the inherited onError.
 */
package com.ralnoren.dkl.view.contact;

import com.ralnoren.dkl.bean.common.ListBean;
import com.ralnoren.dkl.bean.contact.H323DeviceBean;

public interface GetH3232DeviceListView extends BaseContactView {
    void onGetH323DeviceListBean(ListBean<H323DeviceBean> bean);
}
