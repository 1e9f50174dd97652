/*
 * Connects one find-screen view to FindModel. The constructor keeps the view under each of the
 * three view interfaces it implements, then gives FindModel three callback objects. Each public
 * method forwards a token to the matching model call, and the model reports back later through the
 * matching callback. A callback treats a bean as a success only when its status is "ok"; otherwise
 * it sends the status text to the view's onError.
 */
package com.ralnoren.dkl.presenter;

import com.ralnoren.dkl.bean.find.FeaturedBannerBean;
import com.ralnoren.dkl.bean.find.FeaturedDetailsBean;
import com.ralnoren.dkl.bean.find.GetAdListBean;
import com.ralnoren.dkl.model.FindModel;
import com.ralnoren.dkl.view.find.BaseFindView;
import com.ralnoren.dkl.view.find.GetAdListView;
import com.ralnoren.dkl.view.find.GetFeaturedBannerView;
import com.ralnoren.dkl.view.find.GetFeaturedDetailsView;

public class FindPresenter {
    /**
     * Each view field stays null unless the constructor's view implements that interface. The
     * callbacks below use these fields without a null check, so only make a request whose view
     * type the view actually implements.
     */
    private GetFeaturedBannerView mGetFeaturedBannerView;
    private GetFeaturedDetailsView mGetFeaturedDetailsView;
    private GetAdListView mGetAdListView;
    /**
     * Created once in the constructor and shared by all three request methods.
     */
    private FindModel mFindModel;

    /**
     * The checks are separate ifs, not else-if, so one object that implements several view
     * interfaces fills several fields.
     */
    public FindPresenter(BaseFindView baseFindView) {
        if (baseFindView instanceof GetFeaturedBannerView) {
            mGetFeaturedBannerView = (GetFeaturedBannerView) baseFindView;
        }
        if (baseFindView instanceof GetFeaturedDetailsView) {
            mGetFeaturedDetailsView = (GetFeaturedDetailsView) baseFindView;
        }
        if (baseFindView instanceof GetAdListView) {
            mGetAdListView = (GetAdListView) baseFindView;
        }

        // The callback fields are written below this constructor. Java still runs field
        // initializers before the constructor body, so all three are already non-null when passed
        // here.
        mFindModel = new FindModel(mGetFeaturedBannerInterface, mGetFeaturedDetailsInterface, mGetAdListInterface);
    }


    /**
     * The result comes back through mGetFeaturedBannerInterface; token is passed to the model
     * unchanged.
     */
    public void featuredBanner(String token) {
        mFindModel.featuredBanner(token);
    }

    /**
     * Uses the same path as featuredBanner. The reply arrives through
     * mGetFeaturedDetailsInterface.
     */
    public void featuredDetails(String token) {
        mFindModel.featuredDetails(token);
    }

    /**
     * The reply arrives through mGetAdListInterface, and the token is not changed.
     */
    public void getAdList(String token) {
        mFindModel.getAdList(token);
    }

    GetFeaturedBannerInterface mGetFeaturedBannerInterface = new GetFeaturedBannerInterface() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(String error) {
            mGetFeaturedBannerView.onError(error);
        }

        @Override
        public void onNext(FeaturedBannerBean featuredBannerBean) {
            // The status is read into count. "ok".equals also handles a null status, which falls
            // to the else branch. For example, status "fail" calls onError("fail") instead of the
            // success method.
            String count = featuredBannerBean.getStatus();
            if ("ok".equals(count)) {
                mGetFeaturedBannerView.onFeaturedBannerSuccess(featuredBannerBean);
            } else {
                mGetFeaturedBannerView.onError(featuredBannerBean.getStatus());
            }
        }
    };

    GetFeaturedDetailsInterface mGetFeaturedDetailsInterface = new GetFeaturedDetailsInterface() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(String error) {
            mGetFeaturedDetailsView.onError(error);
        }

        @Override
        public void onNext(FeaturedDetailsBean featuredDetailsBean) {
            // Uses the same status rule as the banner callback. A bean whose status is not "ok"
            // becomes an error string.
            String count = featuredDetailsBean.getStatus();
            if ("ok".equals(count)) {
                mGetFeaturedDetailsView.onFeaturedDetailsSuccess(featuredDetailsBean);
            } else {
                mGetFeaturedDetailsView.onError(featuredDetailsBean.getStatus());
            }
        }
    };

    GetAdListInterface mGetAdListInterface = new GetAdListInterface() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(String error) {
            mGetAdListView.onError(error);
        }

        @Override
        public void onNext(GetAdListBean getAdListBean) {
            // A list whose status is not "ok" never reaches onGetAdListSuccess.
            String count = getAdListBean.getStatus();
            if ("ok".equals(count)) {
                mGetAdListView.onGetAdListSuccess(getAdListBean);
            } else {
                mGetAdListView.onError(getAdListBean.getStatus());
            }
        }
    };

    /**
     * Adds no methods; it only binds CommonInterface to one bean type for each request.
     */
    public interface GetFeaturedBannerInterface extends CommonInterface<FeaturedBannerBean> {

    }

    public interface GetFeaturedDetailsInterface extends CommonInterface<FeaturedDetailsBean> {

    }

    public interface GetAdListInterface extends CommonInterface<GetAdListBean> {

    }


}
