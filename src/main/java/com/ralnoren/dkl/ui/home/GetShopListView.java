/*
 * Screen callbacks for brand listing and brand search, which share one success method.
 */
package com.ralnoren.dkl.ui.home;

import com.ralnoren.dkl.ui.home.bean.UserShopListBean;

public interface GetShopListView extends BaseCompanyView {

    void onGetShopListSuccess(UserShopListBean shopList);

    void onError(String msg);
}
