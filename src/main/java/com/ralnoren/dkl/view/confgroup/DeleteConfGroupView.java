/*
 * Receives a data string on success; failures reach the inherited BaseConfGroupView.onError.
 */
package com.ralnoren.dkl.view.confgroup;

public interface DeleteConfGroupView extends BaseConfGroupView {
    void onDeleteConfGroupSuccess(String data);
}
