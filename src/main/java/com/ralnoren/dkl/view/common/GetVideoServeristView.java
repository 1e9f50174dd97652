/*
 * Success callback carrying a ServerListBean; a failed request reports through the inherited
 * onError.
 */
package com.ralnoren.dkl.view.common;

import com.ralnoren.dkl.bean.common.ListBean;
import com.ralnoren.dkl.bean.common.ServerListBean;

public interface GetVideoServeristView extends BaseCommonView {
    void onGetVideoServeristSuccess(ServerListBean serverListBean);
}
