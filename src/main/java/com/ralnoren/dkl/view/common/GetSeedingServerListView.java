/*
 * Receives the ServerListBean of a successful request; failures come through the inherited
 * onError.
 */
package com.ralnoren.dkl.view.common;

import com.ralnoren.dkl.bean.common.ListBean;
import com.ralnoren.dkl.bean.common.ServerListBean;

public interface GetSeedingServerListView extends BaseCommonView {
    void onGetSeedingServerListSuccess(ServerListBean serverListBean);
}
