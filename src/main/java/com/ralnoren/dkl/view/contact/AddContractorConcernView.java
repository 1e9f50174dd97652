/*
 * Success passes a message string; failures come through BaseContactView.onError.
 */
package com.ralnoren.dkl.view.contact;

public interface AddContractorConcernView extends BaseContactView {
    void onSuccess(String msg);
}
