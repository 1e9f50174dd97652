/*
 * Success passes a PrePayInfo; a failure comes through the inherited onError.
 */
package com.ralnoren.dkl.view.pay;

import com.ralnoren.dkl.bean.pay.PrePayInfo;

public interface WeChatPayInfoView extends BasePayView {
    void onWeChatPayInfoSuccess(PrePayInfo info);
}
