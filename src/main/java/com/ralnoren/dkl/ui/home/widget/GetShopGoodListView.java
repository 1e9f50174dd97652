/*
 * Callback contract that reports either a loaded UserShopGoodBean or an error message.
 */
package com.ralnoren.dkl.ui.home.widget;

import com.ralnoren.dkl.ui.home.BaseCompanyView;
import com.ralnoren.dkl.ui.home.bean.UserShopGoodBean;

public interface GetShopGoodListView extends BaseCompanyView {
    void onGetShopGoodListSuccess(UserShopGoodBean userShopGoodBean);

    @Override
    void onError(String errorMsg);

}
