/*
 * Gets a GroupBean list when the request succeeds; failures reach BaseContactView.onError.
 */
package com.ralnoren.dkl.view.contact;

import com.ralnoren.dkl.bean.group.GroupBean;

import java.util.List;

public interface GetGroupConcernListView extends BaseContactView {
    void onGetGroupConcernListSuccess(List<GroupBean> list);
}
