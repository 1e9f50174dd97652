/*
 * Receives the ConfGroupListBean on success; failures arrive through BaseConfGroupView.onError.
 */
package com.ralnoren.dkl.view.confgroup;

import com.ralnoren.dkl.bean.group.ConfGroupListBean;

public interface GetConfGroupListView extends BaseConfGroupView {
    void onGetConfGroupListSuccess(ConfGroupListBean bean);
}
