/*
 * Connects one live-screen view to LiveModel through seven request and reply pairs. The
 * constructor keeps the view under every live view interface it implements, leaving the rest null,
 * and passes seven callbacks to LiveModel in a fixed order. Each public method forwards its
 * arguments to the same-named LiveModel call. The reply comes back through the matching callback,
 * which passes the bean or error to its view only when that view field is set. Unlike
 * FindPresenter, no status field is checked here, so any bean that reaches onNext is handed on as
 * a success.
 */
package com.ralnoren.dkl.presenter;

import com.ralnoren.dkl.base.BaseBean;
import com.ralnoren.dkl.bean.live.LiveDetailsBean;
import com.ralnoren.dkl.bean.live.LiveListBean;
import com.ralnoren.dkl.model.LiveModel;
import com.ralnoren.dkl.view.live.BaseLiveView;
import com.ralnoren.dkl.view.live.CreateLiveView;
import com.ralnoren.dkl.view.live.DeleteLiveView;
import com.ralnoren.dkl.view.live.EditLiveView;
import com.ralnoren.dkl.view.live.GetAllLiveListView;
import com.ralnoren.dkl.view.live.GetLiveDetailsView;
import com.ralnoren.dkl.view.live.GetLiveListBeanView;
import com.ralnoren.dkl.view.live.GettestLiveListView;

import java.util.Map;

public class LivePresenter {
    /**
     * Built once in the constructor and shared by every request method.
     */
    private LiveModel mLiveModel;
    /**
     * Each view field stays null unless the constructor's view implements that interface. Every
     * callback checks for null, so a view that lacks an interface simply drops that reply.
     */
    private GetLiveListBeanView mGetLiveListBeanView;
    private CreateLiveView mCreateLiveView;
    private EditLiveView mEditLiveView;
    private GetLiveDetailsView mGetLiveDetailsView;
    private DeleteLiveView mDeleteLiveView;
    private GetAllLiveListView mGetAllLiveListView;
    private GettestLiveListView mGettestLiveListView;

    /**
     * The checks are independent ifs. An object that implements, for example, both CreateLiveView
     * and DeleteLiveView fills both fields.
     */
    public LivePresenter(BaseLiveView baseLiveView) {
        if (baseLiveView instanceof GetLiveListBeanView) {
            mGetLiveListBeanView = (GetLiveListBeanView) baseLiveView;
        }
        if (baseLiveView instanceof CreateLiveView) {
            mCreateLiveView = (CreateLiveView) baseLiveView;
        }
        if (baseLiveView instanceof DeleteLiveView) {
            mDeleteLiveView = (DeleteLiveView) baseLiveView;
        }
        if (baseLiveView instanceof EditLiveView) {
            mEditLiveView = (EditLiveView) baseLiveView;
        }
        if (baseLiveView instanceof GetAllLiveListView) {
            mGetAllLiveListView = (GetAllLiveListView) baseLiveView;
        }
        if (baseLiveView instanceof GetLiveDetailsView) {
            mGetLiveDetailsView = (GetLiveDetailsView) baseLiveView;
        }
        if (baseLiveView instanceof GettestLiveListView) {
            mGettestLiveListView = (GettestLiveListView) baseLiveView;
        }
        // The argument order must match LiveModel's constructor. Three callbacks take
        // LiveListBean, so swapping two of them would still compile but would send replies to the
        // wrong view method. The callback fields are already set here because field initializers
        // run before the constructor body.
        mLiveModel = new LiveModel(mGetLiveListBeanInterface, mCreateLiveInterface, mEditLiveInterface,
                mGetLiveDetailsInterface, mDeleteLiveInterface, mGetAllLiveListInterface, mGettestLiveListInterface);
    }

    /**
     * Answers getLiveListBeanView. The LiveListBean is passed on unchanged.
     */
    private CommonInterfaceList.GetLiveListBeanInterface mGetLiveListBeanInterface = new CommonInterfaceList.GetLiveListBeanInterface() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(String error) {
            if (mGetLiveListBeanView != null) {
                mGetLiveListBeanView.onError(error);
            }
        }

        @Override
        public void onNext(LiveListBean liveListBean) {
            if (mGetLiveListBeanView != null) {
                mGetLiveListBeanView.onGetLiveListSuccess(liveListBean);
            }
        }
    };

    /**
     * Answers createLive with a plain BaseBean, the same type the delete callback receives.
     */
    private CommonInterfaceList.CreateLiveInterface mCreateLiveInterface = new CommonInterfaceList.CreateLiveInterface() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(String error) {
            if (mCreateLiveView != null) {
                mCreateLiveView.onError(error);
            }
        }

        @Override
        public void onNext(BaseBean baseBean) {
            if (mCreateLiveView != null) {
                mCreateLiveView.onCreateLiveSuccess(baseBean);
            }
        }
    };
    /**
     * Receives a LiveDetailsBean, the same type as the details callback, but calls
     * onEditLiveSuccess instead.
     */
    private CommonInterfaceList.EditLiveInterface mEditLiveInterface = new CommonInterfaceList.EditLiveInterface() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(String error) {
            if (mEditLiveView != null) {
                mEditLiveView.onError(error);
            }
        }

        @Override
        public void onNext(LiveDetailsBean liveDetailsBean) {
            if (mEditLiveView != null) {
                mEditLiveView.onEditLiveSuccess(liveDetailsBean);
            }
        }
    };
    /**
     * Answers getLiveDetails.
     */
    private CommonInterfaceList.GetLiveDetailsInterface mGetLiveDetailsInterface = new CommonInterfaceList.GetLiveDetailsInterface() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(String error) {
            if (mGetLiveDetailsView != null) {
                mGetLiveDetailsView.onError(error);
            }
        }

        @Override
        public void onNext(LiveDetailsBean liveDetailsBean) {
            if (mGetLiveDetailsView != null) {
                mGetLiveDetailsView.onGetLiveDetailsSuccess(liveDetailsBean);
            }
        }
    };

    /**
     * Answers deleteLive.
     */
    private CommonInterfaceList.DeleteLiveInterface mDeleteLiveInterface = new CommonInterfaceList.DeleteLiveInterface() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(String error) {
            if (mDeleteLiveView != null) {
                mDeleteLiveView.onError(error);
            }
        }

        @Override
        public void onNext(BaseBean baseBean) {
            if (mDeleteLiveView != null) {
                mDeleteLiveView.onDeleteLiveSuccess(baseBean);
            }
        }
    };
    /**
     * Answers getAllLiveList. It shares the LiveListBean type with the other two list callbacks,
     * and only the view method it calls differs.
     */
    private CommonInterfaceList.GetAllLiveListInterface mGetAllLiveListInterface = new CommonInterfaceList.GetAllLiveListInterface() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(String error) {
            if (mGetAllLiveListView != null) {
                mGetAllLiveListView.onError(error);
            }
        }

        @Override
        public void onNext(LiveListBean liveListBean) {
            if (mGetAllLiveListView != null) {
                mGetAllLiveListView.onGetAllLiveListSuccess(liveListBean);
            }
        }
    };

    /**
     * Answers gettestLiveList.
     */
    private CommonInterfaceList.GettestLiveListInterface mGettestLiveListInterface = new CommonInterfaceList.GettestLiveListInterface() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(String error) {
            if (mGettestLiveListView != null) {
                mGettestLiveListView.onError(error);
            }
        }

        @Override
        public void onNext(LiveListBean liveListBean) {
            if (mGettestLiveListView != null) {
                mGettestLiveListView.onGettestLiveListSuccess(liveListBean);
            }
        }
    };

    /**
     * Starts the request that mGetLiveListBeanInterface answers. method is passed through
     * unchanged.
     */
    public void getLiveListBeanView(String method) {
        mLiveModel.getLiveList(method);
    }

    /**
     * p is handed to the model as given; this method does not copy or check it.
     */
    public void createLive(String method, Map<String, String> p) {
        mLiveModel.createLive(method, p);
    }

    /**
     * inc and p pass through unchanged, and the reply arrives in mEditLiveInterface.
     */
    public void editLive(String method, String inc, Map<String, String> p) {
        mLiveModel.editLive(method, inc, p);
    }

    /**
     * The reply arrives in mGetLiveDetailsInterface.
     */
    public void getLiveDetails(String method, String inc) {
        mLiveModel.getLiveDetails(method, inc);
    }

    /**
     * The reply arrives in mDeleteLiveInterface as a BaseBean.
     */
    public void deleteLive(String method, String inc) {
        mLiveModel.deleteLive(method, inc);
    }

    /**
     * The reply arrives in mGetAllLiveListInterface.
     */
    public void getAllLiveList(String method) {
        mLiveModel.getAllLiveList(method);
    }

    /**
     * The reply arrives in mGettestLiveListInterface.
     */
    public void gettestLiveList(String method) {
        mLiveModel.gettestLiveList(method);
    }

}
