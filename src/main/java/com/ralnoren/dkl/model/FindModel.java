/*
 * Loads the featured banner, the featured details and the ad list from ApiManager. Each call runs
 * on the IO scheduler and relays results on the Android main thread to the matching FindPresenter
 * callback given to the constructor. Beans are forwarded as received with no status check, and
 * errors arrive as Throwable.toString(). Subscriptions are not kept.
 */
package com.ralnoren.dkl.model;

import com.ralnoren.dkl.api.ApiManager;
import com.ralnoren.dkl.bean.find.FeaturedBannerBean;
import com.ralnoren.dkl.bean.find.FeaturedDetailsBean;
import com.ralnoren.dkl.bean.find.GetAdListBean;
import com.ralnoren.dkl.presenter.FindPresenter;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FindModel {


    /**
     * None of the three callbacks is null-checked, so each one must be set before its method is
     * used.
     */
    FindPresenter.GetFeaturedBannerInterface mGetFeaturedBannerInterface;

    FindPresenter.GetFeaturedDetailsInterface mGetFeaturedDetailsInterface;

    FindPresenter.GetAdListInterface mGetAdListInterface;

    /**
     * Only stores the callbacks; requests start when featuredBanner, featuredDetails or getAdList
     * is called.
     */
    public FindModel(FindPresenter.GetFeaturedBannerInterface getFeaturedBannerInterface,
                     FindPresenter.GetFeaturedDetailsInterface getFeaturedDetailsInterface,
                     FindPresenter.GetAdListInterface getAdListInterface) {
        this.mGetFeaturedBannerInterface = getFeaturedBannerInterface;
        this.mGetFeaturedDetailsInterface = getFeaturedDetailsInterface;
        this.mGetAdListInterface = getAdListInterface;
    }


    /**
     * Forwards the banner bean and completion unchanged; a non-ok status still arrives through
     * onNext.
     */
    public void featuredBanner(String token) {
        ApiManager.getInstance().getFeaturedBanner(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FeaturedBannerBean>() {
                    @Override
                    public void onCompleted() {
                       mGetFeaturedBannerInterface.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                      mGetFeaturedBannerInterface.onError(e.toString());
                    }

                    @Override
                    public void onNext(FeaturedBannerBean BannerBeans) {
                        mGetFeaturedBannerInterface.onNext(BannerBeans);
                    }
                });
    }


    /**
     * Gets the service from the static getApiService accessor rather than
     * ApiManager.getInstance(), as getSelfConfInfo in ConfModel does.
     */
    public void featuredDetails(String token) {
        ApiManager.getApiService()
                .getFeaturedDetailsList(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FeaturedDetailsBean>() {
                    @Override
                    public void onCompleted() {
                        mGetFeaturedDetailsInterface.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mGetFeaturedDetailsInterface.onError(e.toString());
                    }

                    @Override
                    public void onNext(FeaturedDetailsBean conf) {
                        mGetFeaturedDetailsInterface.onNext(conf);
                    }

                });
    }
    /**
     * Completion is not forwarded here, so the ad-list callback receives only onNext or onError.
     */
    public void getAdList(String authorization) {
        ApiManager.getInstance().getAdList(authorization)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetAdListBean>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Failures of the ad request go only to this callback; nothing is printed
                        // to the log.
                        mGetAdListInterface.onError(e.toString());
                    }
                    @Override
                    public void onNext(GetAdListBean confListBean) {
                        mGetAdListInterface.onNext(confListBean);
                    }
                });
    }

}
