/*
 * Screen callbacks for the info submission: the result bean on success, or error text.
 */
package com.ralnoren.dkl.ui.home;

import com.ralnoren.dkl.ui.home.bean.SubmitResultBean;

public interface SubmitInfoView extends BaseCompanyView {

    void onSubmitInfoSuccess(SubmitResultBean submitResultBean);

    void onError(String msg);
}
