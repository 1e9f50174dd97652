package com.ralnoren.dkl.view.live;

/**
 * What every view of LivePresenter has: onError gets a server status (ERROR_...) or an exception's text.
 */
public interface BaseLiveView {
    void onError(String error);
}
