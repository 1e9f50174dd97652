/*
 * Success delivers a LiveDetailsBean; failures come through the inherited onError.
 */
package com.ralnoren.dkl.view.live;

import com.ralnoren.dkl.bean.live.LiveDetailsBean;

public interface GetLiveDetailsView extends BaseLiveView {
    void onGetLiveDetailsSuccess(LiveDetailsBean bean);
}
