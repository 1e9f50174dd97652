/*
 * Receives the BaseBean reply on success; failures reach the inherited BaseLiveView.onError.
 */
package com.ralnoren.dkl.view.live;

import com.ralnoren.dkl.base.BaseBean;

public interface CreateLiveView extends BaseLiveView {
    void onCreateLiveSuccess(BaseBean bean);
}
