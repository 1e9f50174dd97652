/*
 * Forwards conference requests to ConfModel and turns its answers into calls on one view. The
 * constructor builds five named callback classes and passes them, with nulls, into the model's ten
 * callback slots. Each callback checks the view's type before calling the matching success method,
 * and all failures reach view.onError through the shared Callback base. The public methods are
 * one-line pass-throughs, so where an answer arrives depends only on the slot each callback
 * occupies.
 */
package com.ralnoren.dkl.presenter;

import com.ralnoren.dkl.base.BaseBean;
import com.ralnoren.dkl.bean.common.CidBean;
import com.ralnoren.dkl.bean.common.ConfBean;
import com.ralnoren.dkl.bean.common.DefaultConfConfigBean;
import com.ralnoren.dkl.model.ConfModel;
import com.ralnoren.dkl.view.conf.BaseConfView;
import com.ralnoren.dkl.view.conf.DeleteConfView;
import com.ralnoren.dkl.view.conf.EditSelfConfInfoView;
import com.ralnoren.dkl.view.conf.GetConfInfoView;
import com.ralnoren.dkl.view.conf.GetConfListView;
import com.ralnoren.dkl.view.conf.GetSelfConfInfoView;

import java.util.List;

/**
 * Connects ConfModel to one view that may implement any of the conference view interfaces. The
 * model passes the detail and delete answers on unchecked, so their status is checked here. The
 * requests no screen makes (defaults, create, edit, old list) get no callback.
 */
public class ConfPresenter {
    /**
     * Each of these names one request and fixes the answer type of CommonInterface for it.
     */
    public interface GetConfInfoInterface extends CommonInterface<ConfBean> {
    }

    public interface GetDefaultConfConfigInterface extends CommonInterface<DefaultConfConfigBean> {
    }

    public interface EditDefaultConfInterface extends CommonInterface<BaseBean> {
    }

    public interface CreateConfInterface extends CommonInterface<CidBean> {
    }

    public interface EditConfInterface extends CommonInterface<BaseBean> {
    }

    public interface GetConfListInterface extends CommonInterface<List<ConfBean>> {
    }

    public interface DeleteConfInterface extends CommonInterface<BaseBean> {
    }

    public interface GetOldConfListInterface extends CommonInterface<List<ConfBean>> {
    }

    public interface GetSelfConfInfoInterface extends CommonInterface<ConfBean> {
    }

    public interface EditSelfConfInfoInterface extends CommonInterface<ConfBean> {
    }

    private final BaseConfView view;
    private final ConfModel mConfModel;

    public ConfPresenter(BaseConfView view) {
        this.view = view;
        // Slots by position: info, four nulls, list, delete, null, self info, edit self info. A
        // request whose slot is null gets no callback from this presenter, so wiring one up means
        // putting its callback in that same position.
        mConfModel = new ConfModel(new ConfInfoCallback(), null, null, null, null, new ConfListCallback(),
                new DeleteConfCallback(), null, new SelfConfInfoCallback(), new EditSelfConfInfoCallback());
    }

    /**
     * Base for the callbacks: onCompleted is ignored and errors from the model go to the view as
     * they are.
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

    private class ConfInfoCallback extends Callback<ConfBean> implements GetConfInfoInterface {
        @Override
        public void onNext(ConfBean confBean) {
            // Status is compared with "ok" from the literal side, so a null status also counts as
            // failure, and the status text itself becomes the error message.
            if (!"ok".equals(confBean.getStatus())) {
                view.onError(confBean.getStatus());
            } else if (view instanceof GetConfInfoView) {
                ((GetConfInfoView) view).onGetConfInfoSuccess(confBean);
            }
        }
    }

    private class ConfListCallback extends Callback<List<ConfBean>> implements GetConfListInterface {
        @Override
        public void onNext(List<ConfBean> list) {
            // No status check here: the list is passed on as the model delivers it, empty or not.
            if (view instanceof GetConfListView) {
                ((GetConfListView) view).onGetConfListSuccess(list);
            }
        }
    }

    private class DeleteConfCallback extends Callback<BaseBean> implements DeleteConfInterface {
        @Override
        public void onNext(BaseBean baseBean) {
            if (!"ok".equals(baseBean.getStatus())) {
                view.onError(baseBean.getStatus());
            } else if (view instanceof DeleteConfView) {
                ((DeleteConfView) view).onDeleteConfSuccess("");
            }
        }
    }

    private class SelfConfInfoCallback extends Callback<ConfBean> implements GetSelfConfInfoInterface {
        @Override
        public void onNext(ConfBean confBean) {
            // Like the list, this answer reaches the view without a status check.
            if (view instanceof GetSelfConfInfoView) {
                ((GetSelfConfInfoView) view).onGetSelfConfInfoSuccess(confBean);
            }
        }
    }

    private class EditSelfConfInfoCallback extends Callback<ConfBean> implements EditSelfConfInfoInterface {
        @Override
        public void onNext(ConfBean confBean) {
            if (view instanceof EditSelfConfInfoView) {
                ((EditSelfConfInfoView) view).onSuccess(confBean);
            }
        }
    }

    /**
     * The running (2), periodic (5) and scheduled (1) conferences in one list; start and limit
     * page each of the three requests. fields and level are not used by the model.
     */
    public void getConfList(String token, String fields, int start, int limit, int level) {
        mConfModel.getConfList(token, fields, start, limit, level);
    }

    public void getSelfConfInfo(String token) {
        mConfModel.getSelfConfInfo(token);
    }

    /**
     * Edits the user's own conference room; clear_password is 1 to clear the normal password.
     */
    public void editSelfCOnfInfo(String token, String name, String normal_password, String main_password, String host_video, String member_video,
                                 String before_host, String user_only, String public_conf, String live_conf, int clear_password) {
        // Arguments go to the model in the same order, so callers must keep the String flags in
        // this sequence.
        mConfModel.editSelfConfInfo(token, name, normal_password, main_password, host_video, member_video, before_host, user_only,
                public_conf, live_conf, clear_password);
    }

    public void getConfInfo(String token, String cid) {
        // The answer is checked by ConfInfoCallback before it reaches GetConfInfoView.
        mConfModel.getConfInfo(token, cid);
    }

    public void deleteConf(String token, String cid) {
        mConfModel.deleteConf(token, cid);
    }
}
