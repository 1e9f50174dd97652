/*
 * Receives the resulting ConfBean on success; failures reach the inherited onError.
 */
package com.ralnoren.dkl.view.conf;

import com.ralnoren.dkl.bean.common.ConfBean;

public interface EditSelfConfInfoView extends BaseConfView {
    void onSuccess(ConfBean confBean);
}
