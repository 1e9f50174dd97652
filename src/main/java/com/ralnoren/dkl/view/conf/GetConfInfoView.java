/*
 * Gets a ConfBean when the request succeeds; failures come through BaseConfView.onError.
 */
package com.ralnoren.dkl.view.conf;

import com.ralnoren.dkl.bean.common.ConfBean;

public interface GetConfInfoView extends BaseConfView {
    void onGetConfInfoSuccess(ConfBean confBean);
}
