/*
 * Gets a LiveListBean on success; failures reach BaseLiveView.onError.
 */
package com.ralnoren.dkl.view.live;

import com.ralnoren.dkl.bean.live.LiveListBean;

public interface GetAllLiveListView extends BaseLiveView {
    void onGetAllLiveListSuccess(LiveListBean bean);
}
