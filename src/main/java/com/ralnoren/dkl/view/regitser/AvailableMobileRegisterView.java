/*
 * Receives an int result on success; failures reach the inherited BaseRegisterView.onError.
 */
package com.ralnoren.dkl.view.regitser;

public interface AvailableMobileRegisterView extends BaseRegisterView {
    void onAvailableMobileSuccess(int result);
}
