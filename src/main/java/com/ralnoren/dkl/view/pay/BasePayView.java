package com.ralnoren.dkl.view.pay;

/**
 * What every view of PayPresenter has: onError gets a server status (ERROR_...) or an exception's text.
 */
public interface BasePayView {
    void onError(String error);
}
