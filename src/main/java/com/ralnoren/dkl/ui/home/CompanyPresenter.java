/*
 * Connects one screen's view to a CompanyModel. The constructor stores the view in whichever of
 * four typed slots its interface matches, then builds the model wired to the four callback objects
 * held here. Each callback forwards to its slot only when that slot is non-null, so a view hears
 * only the kind of request it was stored for. A result bean counts as success only when its status
 * equals "ok"; any other status, including null, goes to the view's onError as the message. Every
 * callback ignores onCompleted.
 */
package com.ralnoren.dkl.ui.home;

import com.ralnoren.dkl.presenter.CommonInterface;
import com.ralnoren.dkl.ui.home.bean.SubmitResultBean;
import com.ralnoren.dkl.ui.home.bean.UserShopGoodBean;
import com.ralnoren.dkl.ui.home.bean.UserShopListBean;
import com.ralnoren.dkl.ui.home.widget.GetShopGoodListView;

public class CompanyPresenter {

    /**
     * Field initializers run before the constructor body, so this callback and the other three
     * already exist when the constructor hands them to CompanyModel.
     */
    GetShopGoodListInterface getShopGoodListInterface = new GetShopGoodListInterface() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String msg) {
            if (getShopGoodListView != null) {
                getShopGoodListView.onError(msg);
            }
        }

        @Override
        public void onNext(UserShopGoodBean shopGoodBean) {
            if (getShopGoodListView != null) {
                // Putting the literal first keeps a null status from throwing; a status of
                // "error", for example, reaches onError as the message "error".
                if ("ok".equals(shopGoodBean.getStatus())) {
                    getShopGoodListView.onGetShopGoodListSuccess(shopGoodBean);
                } else {
                    getShopGoodListView.onError(shopGoodBean.getStatus());
                }
            }
        }
    };
    private GetShopGoodListView getShopGoodListView;

    public interface GetShopGoodListInterface extends CommonInterface<UserShopGoodBean> {

    }

    /**
     * The shop-list callback, passed as CompanyModel's first argument; it serves both brand
     * listing and brand search.
     */
    GetShopListInterface getConfInfoInterface = new GetShopListInterface() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String msg) {
            if (getShopListView != null) {
                getShopListView.onError(msg);
            }
        }

        @Override
        public void onNext(UserShopListBean shopListBean) {
            if (getShopListView != null) {
                if ("ok".equals(shopListBean.getStatus())) {
                    getShopListView.onGetShopListSuccess(shopListBean);
                } else {
                    getShopListView.onError(shopListBean.getStatus());
                }
            }
        }
    };

    /**
     * Same status check as the shop-list callback, but delivered to getGoodsListView.
     */
    GetGoodsListInterface getGoodsListInterface = new GetGoodsListInterface() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String msg) {
            if (getGoodsListView != null) {
                getGoodsListView.onError(msg);
            }
        }

        @Override
        public void onNext(UserShopListBean goodsListBean) {
            if (getGoodsListView != null) {
                if ("ok".equals(goodsListBean.getStatus())) {
                    getGoodsListView.onGetGoodsListSuccess(goodsListBean);
                } else {
                    getGoodsListView.onError(goodsListBean.getStatus());
                }
            }
        }
    };

    /**
     * Success passes the whole SubmitResultBean on; any non-"ok" status becomes the error message.
     */
    SubmitInfoInterface submitInfoInterface = new SubmitInfoInterface() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String msg) {
            if (submitInfoView != null) {
                submitInfoView.onError(msg);
            }
        }

        @Override
        public void onNext(SubmitResultBean submitResultBean) {
            if (submitInfoView != null) {
                if ("ok".equals(submitResultBean.getStatus())) {
                    submitInfoView.onSubmitInfoSuccess(submitResultBean);
                } else {
                    submitInfoView.onError(submitResultBean.getStatus());
                }
            }
        }
    };

    private final CompanyModel mCompanyModel;
    private GetShopListView getShopListView;
    private GetGoodsListView getGoodsListView;
    private SubmitInfoView submitInfoView;

    public CompanyPresenter(BaseCompanyView view) {
        // The checks are ordered and exclusive: a view implementing several of these interfaces
        // fills only the first matching slot. A view that is both GetShopListView and
        // SubmitInfoView, for example, never receives submit results. A view matching none leaves
        // all four slots null, so every result is dropped.
        if (view instanceof GetShopListView) {
            getShopListView = (GetShopListView) view;
        } else if (view instanceof GetGoodsListView) {
            getGoodsListView = (GetGoodsListView) view;
        } else if (view instanceof SubmitInfoView) {
            submitInfoView = (SubmitInfoView) view;
        } else if (view instanceof GetShopGoodListView) {
            getShopGoodListView = (GetShopGoodListView) view;
        }

        // One model per presenter; the view slots are read only later, when results arrive.
        mCompanyModel = new CompanyModel(getConfInfoInterface, getGoodsListInterface, submitInfoInterface, getShopGoodListInterface);

    }

    //查询品牌列表
    public void getShopList(String token, int pageNum) {
        // The result arrives later on the main thread, reaching onGetShopListSuccess or onError
        // only if this presenter holds a GetShopListView.
        mCompanyModel.getShopList(token, pageNum);
    }

    //搜索品牌
    public void getSearchShopList(String token, String name, String type) {
        // Shares the shop-list callback, so search results also land in onGetShopListSuccess.
        mCompanyModel.getSearchShopList(token, name, type);
    }

    //查询品牌商品
    public void getShopGoodList(String id) {
        // Reaches the view only if the constructor stored it as a GetShopGoodListView.
        mCompanyModel.getShopGoodList(id);
    }

    //查询商品列表
    public void getGoodsList(String token, String id, int pageNum) {
        // Reaches the view only if the constructor stored it as a GetGoodsListView.
        mCompanyModel.getGoodsList(token, id, pageNum);
    }

    //提交信息
    public void submitInfo(String token, String clientName, String clientPhone, String commodityId, String remarks, int type, String skuId) {
        // Reaches the view only if the constructor stored it as a SubmitInfoView.
        mCompanyModel.submitInfo(token, clientName, clientPhone, commodityId, remarks, type, skuId);
    }

    /**
     * Fixes CommonInterface to each request's bean type, so the model takes four separately typed
     * callbacks.
     */
    public interface SubmitInfoInterface extends CommonInterface<SubmitResultBean> {

    }

    public interface GetShopListInterface extends CommonInterface<UserShopListBean> {

    }

    public interface GetGoodsListInterface extends CommonInterface<UserShopListBean> {

    }

}
