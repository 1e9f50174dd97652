/*
 * Receives the VipPayBackInfo when the request succeeds; failures reach BasePayView.onError.
 */
package com.ralnoren.dkl.view.pay;

import com.ralnoren.dkl.bean.pay.VipPayBackInfo;

public interface PayBackView extends BasePayView {
    void onPayBackSuccess(VipPayBackInfo info);
}
