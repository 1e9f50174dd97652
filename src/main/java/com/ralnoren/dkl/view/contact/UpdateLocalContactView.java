/*
 * Receives the BaseBean reply on success; failures come through BaseContactView.onError.
 */
package com.ralnoren.dkl.view.contact;

import com.ralnoren.dkl.base.BaseBean;

public interface UpdateLocalContactView extends BaseContactView {
    void onUpdateLocalContactSuccess(BaseBean bean);
}
