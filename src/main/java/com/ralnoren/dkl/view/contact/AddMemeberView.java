/*
 * Success delivers a BaseBean; a failure reaches the inherited onError instead.
 */
package com.ralnoren.dkl.view.contact;

import com.ralnoren.dkl.base.BaseBean;

public interface AddMemeberView extends BaseContactView {
    void onAddMemberSuccess(BaseBean bean);
}
