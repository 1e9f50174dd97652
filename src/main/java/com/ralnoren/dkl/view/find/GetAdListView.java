/*
 * Receives the GetAdListBean on success; failures reach the inherited BaseFindView.onError.
 */
package com.ralnoren.dkl.view.find;

import com.ralnoren.dkl.bean.find.GetAdListBean;

public interface GetAdListView extends BaseFindView {
    void onGetAdListSuccess(GetAdListBean bean);
}
