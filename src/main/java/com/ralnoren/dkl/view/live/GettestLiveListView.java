/*
 * Gets a LiveListBean on success; a failure arrives through the inherited onError.
 */
package com.ralnoren.dkl.view.live;

import com.ralnoren.dkl.bean.live.LiveListBean;

public interface GettestLiveListView extends BaseLiveView {
    void onGettestLiveListSuccess(LiveListBean bean);
}
