/*
 * Runs the company-related network requests through ApiManager. Each request subscribes on the
 * RxJava io scheduler and observes on the Android main thread. Completion, error text and result
 * bean go to one of four callback interfaces passed to the constructor. Brand listing and brand
 * search share the shop-list callback, so the receiver cannot tell their results apart. The
 * Subscription returned by each subscribe call is not kept, so a request cannot be cancelled from
 * here once started.
 */
package com.ralnoren.dkl.ui.home;

import com.ralnoren.dkl.api.ApiManager;
import com.ralnoren.dkl.ui.home.bean.SubmitResultBean;
import com.ralnoren.dkl.ui.home.bean.UserShopGoodBean;
import com.ralnoren.dkl.ui.home.bean.UserShopListBean;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CompanyModel {

    /**
     * Receives the results of both getShopList and getSearchShopList.
     */
    private CompanyPresenter.GetShopListInterface getShopListInterface;
    /**
     * Receives getGoodsList results, which arrive as UserShopListBean, the same bean type as the
     * brand list.
     */
    private CompanyPresenter.GetGoodsListInterface getGoodsListInterface;
    private CompanyPresenter.SubmitInfoInterface submitInfoInterface;
    private CompanyPresenter.GetShopGoodListInterface getShopGoodListInterface;

    /**
     * None of the four callbacks is null-checked here; each is dereferenced only when its request
     * emits, so a null one fails on the main thread at that point.
     */
    public CompanyModel(CompanyPresenter.GetShopListInterface getShopListInterface, CompanyPresenter.GetGoodsListInterface getGoodsListInterface, CompanyPresenter.SubmitInfoInterface submitInfoInterface, CompanyPresenter.GetShopGoodListInterface getShopGoodListInterface) {
        this.getShopListInterface = getShopListInterface;
        this.getGoodsListInterface = getGoodsListInterface;
        this.submitInfoInterface = submitInfoInterface;
        this.getShopGoodListInterface = getShopGoodListInterface;
    }

    //查询品牌列表
    public void getShopList(String token, int pageNum) {
        // subscribeOn moves the HTTP call off the main thread and observeOn brings every callback
        // back onto it, so receivers may touch views directly.
        ApiManager.getInstance().getShopList(token, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserShopListBean>() {

                    // RxJava ends a stream with either onCompleted or onError, never both, so the
                    // callback gets exactly one of the two.
                    @Override
                    public void onCompleted() {
                        getShopListInterface.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the Throwable's toString() text reaches the callback, which is the
                        // exception class name followed by its message when there is one.
                        getShopListInterface.onError(e.toString());
                    }

                    @Override
                    public void onNext(UserShopListBean shopListBean) {

                        // The status inside the bean is not checked here; the receiving callback
                        // decides whether it means success.
                        getShopListInterface.onNext(shopListBean);
                    }
                });
    }

    //搜索品牌
    public void getSearchShopList(String token, String name, String type) {
        // Reports through the same getShopListInterface as getShopList, so search results and page
        // results look identical to the receiver.
        ApiManager.getInstance().getSearchShopList(token, name, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserShopListBean>() {

                    @Override
                    public void onCompleted() {
                        getShopListInterface.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getShopListInterface.onError(e.toString());
                    }

                    @Override
                    public void onNext(UserShopListBean shopListBean) {

                        getShopListInterface.onNext(shopListBean);
                    }
                });

    }
    //查询品牌商品
    public void getShopGoodList(String id) {
        // Unlike the other requests, this one sends no token, only the brand id.
        ApiManager.getInstance().getShopGoodList(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserShopGoodBean>() {

                    @Override
                    public void onCompleted() {
                        getShopGoodListInterface.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getShopGoodListInterface.onError(e.toString());
                    }

                    @Override
                    public void onNext(UserShopGoodBean shopGoodBean) {

                        getShopGoodListInterface.onNext(shopGoodBean);
                    }
                });

    }
    //查询商品列表
    public void getGoodsList(String token, String id, int pageNum) {
        // Goes to getGoodsListInterface, not the shop-list callback, even though the bean type is
        // the same.
        ApiManager.getInstance().getGoodsList(token, id, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserShopListBean>() {

                    @Override
                    public void onCompleted() {
                        getGoodsListInterface.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getGoodsListInterface.onError(e.toString());
                    }

                    @Override
                    public void onNext(UserShopListBean goodsListBean) {

                        getGoodsListInterface.onNext(goodsListBean);
                    }
                });

    }
    //提交信息
    public void submitInfo(String token, String clientName, String clientPhone, String commodityId, String remarks, int type, String skuId) {
        // All seven arguments are passed straight through to ApiManager in the same order; none is
        // validated here.
        ApiManager.getInstance().submitInfo(token, clientName, clientPhone, commodityId, remarks, type, skuId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SubmitResultBean>() {

                    @Override
                    public void onCompleted() {
                        submitInfoInterface.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        submitInfoInterface.onError(e.toString());
                    }

                    @Override
                    public void onNext(SubmitResultBean submitResultBean) {

                        submitInfoInterface.onNext(submitResultBean);
                    }
                });

    }

}
