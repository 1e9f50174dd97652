/*
 * Builds a CommonModel with five callbacks, all subclasses of the inner Callback, which ignores
 * onCompleted and sends every error to the one view. Each onNext checks with instanceof whether
 * the view implements the matching interface and drops the answer if it does not. A view that
 * wants a result must therefore implement that interface. The request methods only forward to the
 * model.
 */
package com.ralnoren.dkl.presenter;

import com.ralnoren.dkl.bean.common.PictureList;
import com.ralnoren.dkl.bean.common.ServerListBean;
import com.ralnoren.dkl.model.CommonModel;
import com.ralnoren.dkl.view.common.BaseCommonView;
import com.ralnoren.dkl.view.common.GetCheckVersionView;
import com.ralnoren.dkl.view.common.GetConfPictureListView;
import com.ralnoren.dkl.view.common.GetSeedingServerListView;
import com.ralnoren.dkl.view.common.GetServerListView;
import com.ralnoren.dkl.view.common.GetVideoServeristView;

import okhttp3.ResponseBody;

/**
 * Connects CommonModel to one view that may implement any of the common view interfaces; each
 * answer goes to the matching one, every error to onError.
 */
public class CommonPresenter {
    private final BaseCommonView view;
    private final CommonModel mCommonModel;

    public CommonPresenter(BaseCommonView view) {
        this.view = view;
        // The order must match CommonModel's constructor: server list, seeding list, version file,
        // pictures, video servers. Three of these share ServerListBean, so a swap would still
        // compile.
        mCommonModel = new CommonModel(new Callback<ServerListBean>() {
            @Override
            public void onNext(ServerListBean bean) {
                if (view instanceof GetServerListView) {
                    ((GetServerListView) view).onGetServerListSuccess(bean);
                }
            }
        }, new Callback<ServerListBean>() {
            @Override
            public void onNext(ServerListBean bean) {
                if (view instanceof GetSeedingServerListView) {
                    ((GetSeedingServerListView) view).onGetSeedingServerListSuccess(bean);
                }
            }
        }, new Callback<ResponseBody>() {
            @Override
            public void onNext(ResponseBody body) {
                // A view without GetCheckVersionView still gets the file written to disk in the
                // model; only this hand-off is skipped.
                if (view instanceof GetCheckVersionView) {
                    ((GetCheckVersionView) view).onSuccess(body);
                }
            }
        }, new Callback<PictureList>() {
            @Override
            public void onNext(PictureList bean) {
                if (view instanceof GetConfPictureListView) {
                    ((GetConfPictureListView) view).onGetConfPictureListSuccess(bean);
                }
            }
        }, new Callback<ServerListBean>() {
            @Override
            public void onNext(ServerListBean bean) {
                if (view instanceof GetVideoServeristView) {
                    ((GetVideoServeristView) view).onGetVideoServeristSuccess(bean);
                }
            }
        });
    }

    /**
     * Declared as an inner class rather than a static one so that onError can reach the outer view
     * field; each subclass supplies only onNext.
     */
    private abstract class Callback<T> implements CommonInterface<T> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(String error) {
            // Errors from all five requests arrive here with nothing to show which request failed.
            view.onError(error);
        }
    }

    public void getServerList(String token) {
        mCommonModel.getServerList(token);
    }

    public void getSeedingServerList(String token) {
        mCommonModel.getSeedingServerList(token);
    }

    /**
     * Fetches update/shellversion.ini; the view gets it as a body already written to disk (see
     * CommonModel.getCheckVersion).
     */
    public void getiGetCheckVersion(String token) {
        mCommonModel.getCheckVersion(token);
    }

    public void getConfPictureList(String token) {
        mCommonModel.getConfPictureList(token);
    }

    /**
     * No token is passed, matching CommonModel.getVideoServerList.
     */
    public void getVideoServerist() {
        mCommonModel.getVideoServerList();
    }
}
