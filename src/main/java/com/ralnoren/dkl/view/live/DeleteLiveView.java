/*
 * Success passes a BaseBean; a failure comes through BaseLiveView.onError instead.
 */
package com.ralnoren.dkl.view.live;

import com.ralnoren.dkl.base.BaseBean;

public interface DeleteLiveView extends BaseLiveView {
    void onDeleteLiveSuccess(BaseBean bean);
}
