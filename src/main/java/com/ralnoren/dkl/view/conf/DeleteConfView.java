/*
 * Receives a message string on success; failures reach the inherited BaseConfView.onError.
 */
package com.ralnoren.dkl.view.conf;

public interface DeleteConfView extends BaseConfView {
    void onDeleteConfSuccess(String msg);
}
