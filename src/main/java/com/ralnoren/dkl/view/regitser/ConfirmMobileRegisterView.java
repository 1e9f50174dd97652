/*
 * Receives a token string when finished; failures come through BaseRegisterView.onError.
 */
package com.ralnoren.dkl.view.regitser;

public interface ConfirmMobileRegisterView extends BaseRegisterView {
    void onFinish(String token);
}
