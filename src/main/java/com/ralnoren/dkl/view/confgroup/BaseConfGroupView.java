package com.ralnoren.dkl.view.confgroup;

/**
 * What every view of ConfGroupPresenter has: onError gets a server status (ERROR_...) or an exception's text.
 */
public interface BaseConfGroupView {
    void onError(String error);
}
