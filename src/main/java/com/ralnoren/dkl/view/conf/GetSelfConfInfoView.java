/*
 * Success delivers a single ConfBean; a failure reaches BaseConfView.onError instead.
 */
package com.ralnoren.dkl.view.conf;

import com.ralnoren.dkl.bean.common.ConfBean;

public interface GetSelfConfInfoView extends BaseConfView {
    void onGetSelfConfInfoSuccess(ConfBean confBean);
}
