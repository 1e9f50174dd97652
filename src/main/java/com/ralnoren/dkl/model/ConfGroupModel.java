/*
 * Issues the group requests, one method per call, each sent through ApiRequest so that only
 * answers with status ok reach onNext. Each callback is fixed at construction. Edit and manager
 * hand-over share editInterface, so the callback alone cannot tell which of the two answered.
 */
package com.ralnoren.dkl.model;

import com.ralnoren.dkl.api.ApiManager;
import com.ralnoren.dkl.base.BaseBean;
import com.ralnoren.dkl.bean.group.ConfGroupListBean;
import com.ralnoren.dkl.bean.group.ConfGroupListUserBean;
import com.ralnoren.dkl.presenter.CommonInterface;

/**
 * The talk-group requests for ConfGroupPresenter.
 */
public class ConfGroupModel {
    private final CommonInterface<ConfGroupListUserBean> userListInterface;
    private final CommonInterface<BaseBean> deleteInterface;
    private final CommonInterface<BaseBean> quitInterface;
    private final CommonInterface<BaseBean> editInterface;
    private final CommonInterface<BaseBean> joinInterface;
    /**
     * Receives the pages from getConfGroupList whether joined or unjoined groups were asked for.
     */
    private final CommonInterface<ConfGroupListBean> groupListInterface;

    /**
     * Argument order matters: four of these parameters share the type CommonInterface<BaseBean>,
     * so the compiler cannot catch a swap, and a swapped pair would silently send answers to the
     * wrong callback.
     */
    public ConfGroupModel(CommonInterface<ConfGroupListUserBean> userListInterface, CommonInterface<BaseBean> deleteInterface,
                          CommonInterface<BaseBean> quitInterface, CommonInterface<BaseBean> editInterface,
                          CommonInterface<BaseBean> joinInterface, CommonInterface<ConfGroupListBean> groupListInterface) {
        this.userListInterface = userListInterface;
        this.deleteInterface = deleteInterface;
        this.quitInterface = quitInterface;
        this.editInterface = editInterface;
        this.joinInterface = joinInterface;
        this.groupListInterface = groupListInterface;
    }

    public void getConfGroupUserList(String token, long gid) {
        ApiRequest.send(ApiManager.getApiService().getConfGroupUserList(token, gid), userListInterface);
    }

    public void deleteConfgroup(String token, long gid) {
        ApiRequest.send(ApiManager.getApiService().deleteConfgroup(token, gid), deleteInterface);
    }

    public void quitConfgroup(String token, long gid, String uid) {
        ApiRequest.send(ApiManager.getApiService().quitConfgroup(token, gid, uid), quitInterface);
    }

    public void editConfgroup(String token, long gid, String name) {
        ApiRequest.send(ApiManager.getApiService().editConfgroup(token, gid, name), editInterface);
    }

    /** Answers to editInterface: handing the manager role over is an edit of the group. */
    public void changeConfgroupManager(String token, long gid, String uid) {
        ApiRequest.send(ApiManager.getApiService().changeConfgroupManager(token, gid, uid), editInterface);
    }

    public void joinConfgroup(String token, long gid) {
        ApiRequest.send(ApiManager.getApiService().joinConfgroup(token, gid), joinInterface);
    }

    /**
     * joined true: the groups the user is in; false: the groups the user can join.
     */
    public void getConfGroupList(String token, int start, int limit, boolean joined) {
        // The ternary picks only the endpoint. The start and limit values go unchanged to either
        // one, and both answers reach groupListInterface, so the caller must keep track of which
        // list it asked for.
        ApiRequest.send(joined ? ApiManager.getApiService().getConfGroupList(token, start, limit)
                : ApiManager.getApiService().getConfGroupListUnjoined(token, start, limit), groupListInterface);
    }
}
