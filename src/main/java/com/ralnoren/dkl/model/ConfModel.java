/*
 * Sends conference requests and relays their results to presenter callbacks. Each public method
 * gets an RxJava Observable from ApiManager, runs the request on the IO scheduler and moves its
 * results to the Android main thread. It then forwards onNext, onError and onCompleted to one of
 * the ten callback interfaces stored by the constructor, passing errors as strings: either
 * Throwable.toString() or the server status. The result of subscribe is never kept, so a request
 * started here cannot be cancelled from this class. getConfList chains three list requests and
 * merges their items into one list.
 */
package com.ralnoren.dkl.model;

import com.ralnoren.dkl.api.ApiManager;
import com.ralnoren.dkl.base.BaseBean;
import com.ralnoren.dkl.bean.common.CidBean;
import com.ralnoren.dkl.bean.common.ConfBean;
import com.ralnoren.dkl.bean.common.ConfListBean;
import com.ralnoren.dkl.bean.common.DefaultConfConfigBean;
import com.ralnoren.dkl.presenter.ConfPresenter;
import com.ralnoren.dkl.utils.App;
import com.ralnoren.dkl.utils.TextUtils;
import com.ralnoren.dkl.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ConfModel {


    /**
     * Used by getConfInfo without a null check, so it must be non-null before that method is
     * called; the same holds for each callback field except the two self-conference ones.
     */
    ConfPresenter.GetConfInfoInterface getConfInfoInterface;

    ConfPresenter.GetDefaultConfConfigInterface getDefaultConfConfigInterface;

    ConfPresenter.EditDefaultConfInterface editDefaultConfInterface;

    ConfPresenter.CreateConfInterface createConfInterface;

    ConfPresenter.EditConfInterface editConfInterface;

    ConfPresenter.GetConfListInterface getConfListInterface;

    ConfPresenter.DeleteConfInterface deleteConfInterface;

    ConfPresenter.GetOldConfListInterface getOldConfListInterface;

    /**
     * The only callbacks whose handlers check for null; they may be passed as null, and responses
     * are then dropped.
     */
    ConfPresenter.GetSelfConfInfoInterface getSelfConfInfoInterface;

    ConfPresenter.EditSelfConfInfoInterface editSelfConfInfoInterface;


    /**
     * Stores the callbacks only and starts no request; every request begins when one of the public
     * methods is called.
     */
    public ConfModel(ConfPresenter.GetConfInfoInterface getConfInfoInterface,
                     ConfPresenter.GetDefaultConfConfigInterface getDefaultConfConfigInterface,
                     ConfPresenter.EditDefaultConfInterface editDefaultConfInterface,
                     ConfPresenter.CreateConfInterface createConfInterface,
                     ConfPresenter.EditConfInterface editConfInterface,
                     ConfPresenter.GetConfListInterface getConfListInterface,
                     ConfPresenter.DeleteConfInterface deleteConfInterface,
                     ConfPresenter.GetOldConfListInterface getOldConfListInterface,
                     ConfPresenter.GetSelfConfInfoInterface getSelfConfInfoInterface,
                     ConfPresenter.EditSelfConfInfoInterface editSelfConfInfoInterface) {
        this.getConfInfoInterface = getConfInfoInterface;
        this.getDefaultConfConfigInterface = getDefaultConfConfigInterface;
        this.editDefaultConfInterface = editDefaultConfInterface;
        this.createConfInterface = createConfInterface;
        this.editConfInterface = editConfInterface;
        this.getConfListInterface = getConfListInterface;
        this.deleteConfInterface = deleteConfInterface;
        this.getOldConfListInterface = getOldConfListInterface;
        this.getSelfConfInfoInterface = getSelfConfInfoInterface;
        this.editSelfConfInfoInterface = editSelfConfInfoInterface;
    }

    /**
     * Passes every argument to the API unchanged and forwards the BaseBean without reading its
     * status, so the callback must check the status itself.
     */
    public void editDefaultConfConfig(String authorization, String duration, String ending, String mode, String root_id, String validity) {
        ApiManager.getInstance().editDefaultConfConfig(authorization, duration, ending, mode, root_id, validity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {

                    @Override
                    public void onCompleted() {
                        editDefaultConfInterface.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        editDefaultConfInterface.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseBean baseBeans) {
                        editDefaultConfInterface.onNext(baseBeans);
                    }
                });
    }

    /**
     * Forwards the default configuration bean as received, with no status check.
     */
    public void getDefaultConfConfig(String authorization) {
        ApiManager.getInstance().getDefaultConfConfig(authorization)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DefaultConfConfigBean>() {
                    @Override
                    public void onCompleted() {
                        getDefaultConfConfigInterface.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getDefaultConfConfigInterface.onError(e.toString());
                    }

                    @Override
                    public void onNext(DefaultConfConfigBean defaultConfConfigBean) {
                        getDefaultConfConfigInterface.onNext(defaultConfConfigBean);
                    }
                });
    }

    /**
     * Gets the service from the static getApiService accessor instead of ApiManager.getInstance().
     */
    public void getSelfConfInfo(String token) {
        ApiManager.getApiService().getSelfConfInfo(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ConfBean>() {
                    @Override
                    public void onError(Throwable e) {
                        // The stack trace is printed only when a callback is set, unlike
                        // editSelfConfInfo, which always prints it.
                        if (getSelfConfInfoInterface != null) {
                            getSelfConfInfoInterface.onError(e.toString());
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(ConfBean confBean) {
                        if (getSelfConfInfoInterface != null) {
                            // Only the exact, case-sensitive status "ok" counts as success; any
                            // other status is sent to onError with the status text as the message.
                            if (confBean.getStatus().equals("ok")) {
                                getSelfConfInfoInterface.onNext(confBean);
                            } else {
                                getSelfConfInfoInterface.onError(confBean.getStatus());
                            }
                        }
                    }

                    // Completion is not forwarded, so the callback gets only onNext or onError for
                    // this request.
                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Sends the profile fields and mode as given; the updated ConfBean comes back through the
     * callback.
     */
    public void editSelfConfInfo(String authorization, String cid, String name, String nickname, String email, String phone, String company, String title, String avatar, String signature, int mode) {
        ApiManager.getApiService().editSelfConfInfo(authorization, cid, name, nickname, email, phone, company, title, avatar, signature, mode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ConfBean>() {
                    @Override
                    public void onError(Throwable e) {
                        if (editSelfConfInfoInterface != null) {
                            editSelfConfInfoInterface.onError(e.toString());
                        }
                        // Printed even when no callback is set, so failures still appear in the
                        // log.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ConfBean conf) {
                        if (editSelfConfInfoInterface != null) {
                            // Putting the literal first means a null status goes to onError with a
                            // null message instead of throwing.
                            if ("ok".equals(conf.getStatus())) {
                                editSelfConfInfoInterface.onNext(conf);
                            } else {
                                editSelfConfInfoInterface.onError(conf.getStatus());
                            }
                        }
                    }

                    // As with getSelfConfInfo, completion is not relayed.
                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Forwards the ConfBean without checking its status; the caller decides what a non-ok status
     * means.
     */
    public void getConfInfo(String authorization, String cid) {
        ApiManager.getInstance().getConfInfo(authorization, cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ConfBean>() {
                    @Override
                    public void onCompleted() {
                        getConfInfoInterface.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getConfInfoInterface.onError(e.toString());
                    }

                    @Override
                    public void onNext(ConfBean ConfBean) {
                        getConfInfoInterface.onNext(ConfBean);
                    }
                });
    }

    /**
     * Sends all conference settings as strings, except level, which is an int; the BaseBean reply
     * goes to editConfInterface.
     */
    public void editConfInfo(String authorization, String cid, String title, String subject, String start_time, String end_time, String timezone, String repeat_type, String repeat_rule, String repeat_end, String password, String moderator_password, String listener_password, String mute_on_entry, String record, String lock, String max_users, int level, String descriptions) {
        ApiManager.getInstance().editConfInfo(authorization, cid, title, subject, start_time, end_time, timezone, repeat_type, repeat_rule, repeat_end, password, moderator_password, listener_password, mute_on_entry, record, lock, max_users, level, descriptions)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        editConfInterface.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        editConfInterface.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // The callback gets the bean before the status is checked, so the
                        // presenter sees permission-denied replies too; the toast is an extra
                        // signal on top of that.
                        editConfInterface.onNext(baseBean);
                        // Only the exact status ERROR_PERMISSION_DENIED shows the
                        // user_no_permission toast; other error statuses produce no message here.
                        if (baseBean.getStatus().equals("ERROR_PERMISSION_DENIED")) {
                            ToastUtils.showShort(App.context, com.ralnoren.dkl.R.string.user_no_permission);
                        }
                    }
                });
    }

    /**
     * Works like editConfInfo but takes no cid and receives a CidBean, with the same
     * permission-denied toast after forwarding.
     */
    public void createConfInfo(String authorization, String title, String subject, String start_time, String end_time, String timezone, String repeat_type, String repeat_rule, String repeat_end, String password, String moderator_password, String listener_password, String mute_on_entry, String record, String lock, String max_users, int level, String descriptions) {
        ApiManager.getInstance().createConfInfo(authorization, title, subject, start_time, end_time, timezone, repeat_type, repeat_rule, repeat_end, password, moderator_password, listener_password, mute_on_entry, record, lock, max_users, level, descriptions)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CidBean>() {
                    @Override
                    public void onCompleted() {
                        createConfInterface.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        createConfInterface.onError(e.toString());
                    }

                    @Override
                    public void onNext(CidBean cidBean) {
                        createConfInterface.onNext(cidBean);
                        if (cidBean.getStatus().equals("ERROR_PERMISSION_DENIED")) {
                            ToastUtils.showShort(App.context, com.ralnoren.dkl.R.string.user_no_permission);
                        }
                    }
                });
    }

    /**
     * The fields and level arguments are ignored: three requests for "list" are chained with
     * levels 2, 5 and then 1, each using the same rows and page. For example, if level 2 returns
     * [A,B], level 5 returns [] and level 1 returns [C,D] where isEqualsDay holds for C and D, the
     * result is [A(first),B,C(first),D(not first)]. B keeps whatever flag it was parsed with.
     */
    public void getConfList(final String token, String fields, final int rows, final int page, int level) {
        // Created fresh on each call and captured by both flatMap functions and the subscriber, so
        // separate calls never share items.
        final List<ConfBean> mConfBeanList = new ArrayList<>();
        // The statuses of the first two responses are never checked; only their item lists are
        // read.
        ApiManager.getInstance().getConfList(token, "list", rows, page, 2)
                .flatMap(new Func1<ConfListBean, Observable<ConfListBean>>() {
                    @Override
                    public Observable<ConfListBean> call(ConfListBean confListBean) {
                        // Only the first item of a non-empty batch is flagged, and the batch is
                        // appended in server order without sorting.
                        if (confListBean.getList().size() > 0) {
                            confListBean.getList().get(0).setFirst(true);
                            mConfBeanList.addAll(confListBean.getList());
                        }
                        // The level 5 request starts only after the level 2 batch has been
                        // appended, which keeps the merged list in level order.
                        return ApiManager.getInstance().getConfList(token, "list", rows, page, 5);
                    }
                })
                .flatMap(new Func1<ConfListBean, Observable<ConfListBean>>() {
                    @Override
                    public Observable<ConfListBean> call(ConfListBean confListBean) {
                        if (confListBean.getList().size() > 0) {
                            confListBean.getList().get(0).setFirst(true);
                            mConfBeanList.addAll(confListBean.getList());
                        }
                        // The level 1 response is the only one that reaches the subscriber below.
                        return ApiManager.getInstance().getConfList(token, "list", rows, page, 1);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ConfListBean>() {
                    @Override
                    public void onCompleted() {
                        getConfListInterface.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        getConfListInterface.onError(e.toString());
                    }

                    @Override
                    public void onNext(ConfListBean confListBean) {
                        // A non-ok status on the last batch sends only the status to onError, and
                        // the items already gathered from the first two batches are dropped.
                        if ("ok".equals(confListBean.getStatus())) {
                            List<ConfBean> confBean = confListBean.getList();
                            // Only this last batch is sorted, using ConfBean's own ordering; the
                            // earlier batches stay ahead of it in server order.
                            Collections.sort(confBean);
                            if (confBean.size() > 0) {
                                confBean.get(0).setFirst(true);
                                for (int i = 1; i < confBean.size(); i++) {
                                    // Recomputes every flag after sorting: an item is first only
                                    // when TextUtils.isEqualsDay is false for it and the item
                                    // before it.
                                    if (TextUtils.isEqualsDay(confBean.get(i).getStart_time(), confBean.get(i - 1).getStart_time())) {
                                        confBean.get(i).setFirst(false);
                                    } else {
                                        confBean.get(i).setFirst(true);
                                    }
                                }
                                // The sorted batch is appended after the level 2 and level 5
                                // items.
                                mConfBeanList.addAll(confBean);
                            }
                            // Runs even when the last batch is empty, so the callback still gets
                            // the earlier batches, or an empty list.
                            getConfListInterface.onNext(mConfBeanList);
                        } else {
                            getConfListInterface.onError(confListBean.getStatus());
                        }
                    }
                });
    }

    /**
     * Works like getConfList with a single request, but passes level through; the fields argument
     * is still ignored and "list" is sent.
     */
    public void getOldConfList(String authorization, String fields, int rows, int page, int level) {
        ApiManager.getInstance().getConfList(authorization, "list", rows, page, level)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ConfListBean>() {
                    @Override
                    public void onCompleted() {
                        getOldConfListInterface.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getOldConfListInterface.onError(e.toString());
                    }

                    @Override
                    public void onNext(ConfListBean confListBean) {
                        if ("ok".equals(confListBean.getStatus())) {
                            List<ConfBean> confBean = confListBean.getList();
                            // sortRollBack(false) runs on every item before Collections.sort, so
                            // any state it changes is set before the comparator reads the items;
                            // keep this order.
                            for (int i = 0; i < confBean.size(); i++) {
                                confBean.get(i).sortRollBack(false);
                            }
                            if (confBean.size() > 0) {
                                // Sorting and flag marking are skipped for an empty list, which is
                                // still delivered as it is.
                                Collections.sort(confBean);
                                confBean.get(0).setFirst(true);
                                for (int i = 1; i < confBean.size(); i++) {
                                    if (TextUtils.isEqualsDay(confBean.get(i).getStart_time(), confBean.get(i - 1).getStart_time())) {
                                        confBean.get(i).setFirst(false);
                                    } else {
                                        confBean.get(i).setFirst(true);
                                    }
                                }
                            }
                            // Delivers the list returned by getList, sorted in place, rather than
                            // a new list.
                            getOldConfListInterface.onNext(confBean);
                        } else {
                            getOldConfListInterface.onError(confListBean.getStatus());
                        }
                    }
                });
    }

    /**
     * The delete result is forwarded as a BaseBean without checking its status.
     */
    public void deleteConf(String authorization, String cid) {
        ApiManager.getInstance().deleteConf(authorization, cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        deleteConfInterface.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        deleteConfInterface.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Passed on unchanged; a non-ok status reaches onNext, not onError.
                        deleteConfInterface.onNext(baseBean);
                    }
                });
    }


}
