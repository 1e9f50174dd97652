/*
 * Gets a message string when the request succeeds; failures reach the inherited onError.
 */
package com.ralnoren.dkl.view.contact;

public interface AddGroupConcernView extends BaseContactView {
    void onSuccess(String msg);
}
