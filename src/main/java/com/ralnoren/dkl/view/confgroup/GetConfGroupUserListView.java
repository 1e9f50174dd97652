/*
 * Receives the ConfGroupListUserBean when the request succeeds; failures reach the inherited
 * onError.
 */
package com.ralnoren.dkl.view.confgroup;

import com.ralnoren.dkl.bean.group.ConfGroupListUserBean;

public interface GetConfGroupUserListView extends BaseConfGroupView {
    void onGetConfGroupUserListSuccess(ConfGroupListUserBean bean);
}
