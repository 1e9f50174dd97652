/*
 * Gets the FeaturedDetailsBean when the request succeeds; failures reach BaseFindView.onError.
 */
package com.ralnoren.dkl.view.find;

import com.ralnoren.dkl.bean.find.FeaturedDetailsBean;

public interface GetFeaturedDetailsView extends BaseFindView {
    void onFeaturedDetailsSuccess(FeaturedDetailsBean bean);
}
