package com.ralnoren.dkl.view.common;

/**
 * What every view of CommonPresenter has: onError gets a server status (ERROR_...) or an exception's text.
 */
public interface BaseCommonView {
    void onError(String error);
}
