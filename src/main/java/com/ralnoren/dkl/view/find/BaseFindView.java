package com.ralnoren.dkl.view.find;

/**
 * What every view of FindPresenter has: onError gets a server status (ERROR_...) or an exception's text.
 */
public interface BaseFindView {
    void onError(String error);
}
