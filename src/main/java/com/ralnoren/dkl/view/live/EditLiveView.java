/*
 * Receives the resulting LiveDetailsBean on success; failures arrive through the inherited
 * onError.
 */
package com.ralnoren.dkl.view.live;

import com.ralnoren.dkl.bean.live.LiveDetailsBean;

public interface EditLiveView extends BaseLiveView {
    void onEditLiveSuccess(LiveDetailsBean bean);
}
