/*
 * Signals success without data; a failure comes through BaseRegisterView.onError.
 */
package com.ralnoren.dkl.view.regitser;

public interface RegisterCallBackView extends BaseRegisterView {
    void onSuccess();
}
