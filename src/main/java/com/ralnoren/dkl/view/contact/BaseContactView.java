package com.ralnoren.dkl.view.contact;

/**
 * What every view of ContactPresenter has: onError gets a server status (ERROR_...) or an exception's text.
 */
public interface BaseContactView {
    void onError(String error);
}
