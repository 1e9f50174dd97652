/*
 * Receives a list of ConfBean on success; failures arrive through the inherited onError.
 */
package com.ralnoren.dkl.view.conf;

import com.ralnoren.dkl.bean.common.ConfBean;

import java.util.List;

public interface GetConfListView extends BaseConfView {
    void onGetConfListSuccess(List<ConfBean> confBeanList);
}
