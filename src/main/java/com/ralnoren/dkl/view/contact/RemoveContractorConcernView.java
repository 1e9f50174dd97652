/*
 * Success passes a message string; a failure arrives through BaseContactView.onError.
 */
package com.ralnoren.dkl.view.contact;

public interface RemoveContractorConcernView extends BaseContactView {
    void onSuccess(String msg);
}
