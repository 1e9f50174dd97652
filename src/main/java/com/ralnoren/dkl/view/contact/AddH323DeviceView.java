/*
 * Receives the BaseBean reply on success; failures arrive through BaseContactView.onError.
 */
package com.ralnoren.dkl.view.contact;

import com.ralnoren.dkl.base.BaseBean;

public interface AddH323DeviceView extends BaseContactView {
    void onAddH323DeviceSuccess(BaseBean bean);
}
