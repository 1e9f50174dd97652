/*
 * Gets a data string on success; a failure goes to BaseConfGroupView.onError.
 */
package com.ralnoren.dkl.view.confgroup;

public interface JoinConfgroupView extends BaseConfGroupView {
    void onJoinConfGroupSuccess(String data);
}
