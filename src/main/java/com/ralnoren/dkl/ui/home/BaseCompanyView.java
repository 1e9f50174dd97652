/*
 * Base view contract whose onError receives failure messages from the company presenter.
 */
package com.ralnoren.dkl.ui.home;

public interface BaseCompanyView {

    void onError(String msg);
}
