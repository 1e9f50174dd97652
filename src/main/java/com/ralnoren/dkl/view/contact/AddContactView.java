/*
 * Receives a message string on success; failures reach the inherited BaseContactView.onError.
 */
package com.ralnoren.dkl.view.contact;

public interface AddContactView extends BaseContactView {
    void onAddContactSuccess(String msg);
}
