/*
 * Success delivers a FeaturedBannerBean; failures arrive through the inherited onError.
 */
package com.ralnoren.dkl.view.find;

import com.ralnoren.dkl.bean.find.FeaturedBannerBean;

public interface GetFeaturedBannerView extends BaseFindView {
    void onFeaturedBannerSuccess(FeaturedBannerBean bean);
}
