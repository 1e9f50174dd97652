/*
 * Screen callbacks for the goods-list request: a success bean or error text.
 */
package com.ralnoren.dkl.ui.home;

import com.ralnoren.dkl.ui.home.bean.UserShopListBean;

public interface GetGoodsListView extends BaseCompanyView {

    void onGetGoodsListSuccess(UserShopListBean goods);

    void onError(String msg);
}
