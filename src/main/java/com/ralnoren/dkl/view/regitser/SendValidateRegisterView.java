/*
 * Signals a successful send with no data; failures reach the inherited onError.
 */
package com.ralnoren.dkl.view.regitser;

public interface SendValidateRegisterView extends BaseRegisterView {
    void onSendSuccess();
}
