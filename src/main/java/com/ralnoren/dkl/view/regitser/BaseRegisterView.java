package com.ralnoren.dkl.view.regitser;

/**
 * What every view of RegisterPresenter has: onError gets a server status (ERROR_...) or an exception's text.
 */
public interface BaseRegisterView {
    void onError(String error);
}
