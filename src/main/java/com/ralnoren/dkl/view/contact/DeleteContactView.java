/*
 * Receives a message string on success; failures come through the inherited onError.
 */
package com.ralnoren.dkl.view.contact;

public interface DeleteContactView extends BaseContactView {
    void onDeleteContactSuccess(String msg);
}
