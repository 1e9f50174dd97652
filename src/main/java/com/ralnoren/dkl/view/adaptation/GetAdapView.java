/*
 * Receives the GetAdapBean on success, or the failure text through onError.
 */
package com.ralnoren.dkl.view.adaptation;

import com.ralnoren.dkl.bean.adaptation.GetAdapBean;

public interface GetAdapView {
    void onGetAdapSuccess(GetAdapBean bean);

    void onError(String error);
}
