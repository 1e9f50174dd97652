/*
 * Receives the PrePayInfo on success; failures reach the inherited BasePayView.onError.
 */
package com.ralnoren.dkl.view.pay;

import com.ralnoren.dkl.bean.pay.PrePayInfo;

public interface AliPayInfoView extends BasePayView {
    void onAliPayInfoSuccess(PrePayInfo info);
}
