/*
 * Gets a message string on success; failures reach the inherited onError.
 */
package com.ralnoren.dkl.view.contact;

public interface RemoveGroupConcernView extends BaseContactView {
    void onSuccess(String msg);
}
