package com.ralnoren.dkl.view.conf;

/**
 * What every view of ConfPresenter has: onError gets a server status (ERROR_...) or an exception's text.
 */
public interface BaseConfView {
    void onError(String error);
}
