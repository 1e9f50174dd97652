/*
 * Success carries no data; failures reach the inherited BaseRegisterView.onError.
 */
package com.ralnoren.dkl.view.regitser;

public interface RecoverPasswordCallBackRegisterView extends BaseRegisterView {
    void onSuccess();
}
