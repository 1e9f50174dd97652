/*
 * Receives a LiveListBean when the request succeeds; failures reach BaseLiveView.onError.
 */
package com.ralnoren.dkl.view.live;

import com.ralnoren.dkl.bean.live.LiveListBean;

public interface GetLiveListBeanView extends BaseLiveView {
    void onGetLiveListSuccess(LiveListBean bean);
}
