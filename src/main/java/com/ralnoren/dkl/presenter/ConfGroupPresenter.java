/*
 * Forwards talk-group requests to ConfGroupModel and routes each answer back to the single view
 * given at construction. The constructor hands the model six callbacks; each success callback
 * checks whether the view implements the matching interface and calls it, and otherwise drops the
 * answer, so one view can take part in only some of the operations. Every failure, whatever the
 * request, goes to the view's common onError through the shared Callback base.
 */
package com.ralnoren.dkl.presenter;

import com.ralnoren.dkl.base.BaseBean;
import com.ralnoren.dkl.bean.group.ConfGroupListBean;
import com.ralnoren.dkl.bean.group.ConfGroupListUserBean;
import com.ralnoren.dkl.model.ConfGroupModel;
import com.ralnoren.dkl.view.confgroup.BaseConfGroupView;
import com.ralnoren.dkl.view.confgroup.DeleteConfGroupView;
import com.ralnoren.dkl.view.confgroup.EditConfgroupView;
import com.ralnoren.dkl.view.confgroup.GetConfGroupListView;
import com.ralnoren.dkl.view.confgroup.GetConfGroupUserListView;
import com.ralnoren.dkl.view.confgroup.JoinConfgroupView;
import com.ralnoren.dkl.view.confgroup.QuitConfgroupView;

/**
 * Connects ConfGroupModel to one view that may implement any of the talk-group view interfaces.
 */
public class ConfGroupPresenter {
    private final BaseConfGroupView view;
    /**
     * Created in the constructor and owned by this presenter; every public method below is a
     * one-line pass-through to it.
     */
    private final ConfGroupModel mConfGroupModel;

    public ConfGroupPresenter(BaseConfGroupView view) {
        this.view = view;
        // The callbacks are positional: user list, delete, quit, edit, join, group list. The four
        // middle ones share the type Callback<BaseBean>, so a wrong order still compiles but
        // sends, say, a quit success to the delete handler.
        mConfGroupModel = new ConfGroupModel(new Callback<ConfGroupListUserBean>() {
            @Override
            public void onNext(ConfGroupListUserBean bean) {
                if (view instanceof GetConfGroupUserListView) {
                    ((GetConfGroupUserListView) view).onGetConfGroupUserListSuccess(bean);
                }
            }
        }, new Callback<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {
                if (view instanceof DeleteConfGroupView) {
                    ((DeleteConfGroupView) view).onDeleteConfGroupSuccess("");
                }
            }
        }, new Callback<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {
                if (view instanceof QuitConfgroupView) {
                    ((QuitConfgroupView) view).onQuitConfgroupSuccess("");
                }
            }
        }, new Callback<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {
                if (view instanceof EditConfgroupView) {
                    ((EditConfgroupView) view).onEditConfgroupSuccess("");
                }
            }
        }, new Callback<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {
                if (view instanceof JoinConfgroupView) {
                    ((JoinConfgroupView) view).onJoinConfGroupSuccess("");
                }
            }
        }, new Callback<ConfGroupListBean>() {
            @Override
            public void onNext(ConfGroupListBean bean) {
                if (view instanceof GetConfGroupListView) {
                    ((GetConfGroupListView) view).onGetConfGroupListSuccess(bean);
                }
            }
        });
    }

    /**
     * Shared base for the six callbacks: onCompleted does nothing and onError passes the model's
     * error text straight to the view, so each subclass only supplies onNext.
     */
    private abstract class Callback<T> implements CommonInterface<T> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(String error) {
            view.onError(error);
        }
    }

    public void getConfGroupUserList(String token, long gid) {
        mConfGroupModel.getConfGroupUserList(token, gid);
    }

    public void deleteConfgroup(String token, long gid) {
        mConfGroupModel.deleteConfgroup(token, gid);
    }

    public void quitConfgroup(String token, long gid, String uid) {
        mConfGroupModel.quitConfgroup(token, gid, uid);
    }

    public void editConfgroup(String token, long gid, String name) {
        mConfGroupModel.editConfgroup(token, gid, name);
    }

    public void changeConfgroupManager(String token, long gid, String uid) {
        mConfGroupModel.changeConfgroupManager(token, gid, uid);
    }

    public void joinConfgroup(String token, long gid) {
        mConfGroupModel.joinConfgroup(token, gid);
    }

    public void getConfGroupList(String token, int start, int limit, boolean joined) {
        mConfGroupModel.getConfGroupList(token, start, limit, joined);
    }
}
