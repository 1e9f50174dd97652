/*
 * Issues the live-stream requests, each through ApiRequest to a callback fixed at construction.
 * Most calls check the status through BaseBean's getStatus. Edit and details answer with
 * LiveDetailsBean and pass LiveDetailsBean::getStatus explicitly, using the send overload that
 * takes a status function and does not require the answer type to extend BaseBean.
 */
package com.ralnoren.dkl.model;

import com.ralnoren.dkl.api.ApiManager;
import com.ralnoren.dkl.bean.live.LiveDetailsBean;
import com.ralnoren.dkl.presenter.CommonInterfaceList;

import java.util.Map;

/**
 * The live requests for LivePresenter. LivePresenter passes every answer on as a success, so the
 * status is checked here: only "ok" answers reach onNext.
 */
public class LiveModel {
    private final CommonInterfaceList.GetLiveListBeanInterface getLiveListBeanInterface;
    private final CommonInterfaceList.CreateLiveInterface createLiveInterface;
    private final CommonInterfaceList.EditLiveInterface editLiveInterface;
    private final CommonInterfaceList.GetLiveDetailsInterface getLiveDetailsInterface;
    private final CommonInterfaceList.DeleteLiveInterface deleteLiveInterface;
    private final CommonInterfaceList.GetAllLiveListInterface getAllLiveListInterface;
    private final CommonInterfaceList.GettestLiveListInterface gettestLiveListInterface;

    public LiveModel(CommonInterfaceList.GetLiveListBeanInterface getLiveListBeanInterface,
                     CommonInterfaceList.CreateLiveInterface createLiveInterface,
                     CommonInterfaceList.EditLiveInterface editLiveInterface,
                     CommonInterfaceList.GetLiveDetailsInterface getLiveDetailsInterface,
                     CommonInterfaceList.DeleteLiveInterface deleteLiveInterface,
                     CommonInterfaceList.GetAllLiveListInterface getAllLiveListInterface,
                     CommonInterfaceList.GettestLiveListInterface gettestLiveListInterface) {
        this.getLiveListBeanInterface = getLiveListBeanInterface;
        this.createLiveInterface = createLiveInterface;
        this.editLiveInterface = editLiveInterface;
        this.getLiveDetailsInterface = getLiveDetailsInterface;
        this.deleteLiveInterface = deleteLiveInterface;
        this.getAllLiveListInterface = getAllLiveListInterface;
        this.gettestLiveListInterface = gettestLiveListInterface;
    }

    /**
     * The user's lives: GET /api/live/list/?start=0&limit=1024&status=0, status 0 meaning every
     * status (the screens show one list of all lives).
     */
    public void getLiveList(String token) {
        // The literal "list" and the three ints go out by position. The call asks for 1024 entries
        // from start 0 as a single request, and nothing here fetches a further page.
        ApiRequest.send(ApiManager.getApiService().getLiveList(token, "list", 0, 1024, 0), getLiveListBeanInterface);
    }

    public void createLive(String token, Map<String, String> params) {
        // params is sent as given; its keys and values are not checked here.
        ApiRequest.send(ApiManager.getApiService().createLive(token, params), createLiveInterface);
    }

    public void editLive(String token, String liveId, Map<String, String> params) {
        // The status comes from LiveDetailsBean's own getStatus; any value other than ok reaches
        // editLiveInterface.onError as that string.
        ApiRequest.send(ApiManager.getApiService().editLive(token, liveId, params), LiveDetailsBean::getStatus, editLiveInterface);
    }

    public void getLiveDetails(String token, String liveId) {
        ApiRequest.send(ApiManager.getApiService().getLiveDetails(token, liveId), LiveDetailsBean::getStatus, getLiveDetailsInterface);
    }

    public void deleteLive(String token, String liveId) {
        // Only the status of the BaseBean answer is checked before it goes to onNext.
        ApiRequest.send(ApiManager.getApiService().deleteLive(token, liveId), deleteLiveInterface);
    }

    public void getAllLiveList(String token) {
        // getAllLiveList and gettestLiveList both answer with LiveListBean but to separate
        // callbacks, so the presenter can tell which list arrived.
        ApiRequest.send(ApiManager.getApiService().getAllLiveList(token), getAllLiveListInterface);
    }

    public void gettestLiveList(String token) {
        ApiRequest.send(ApiManager.getApiService().gettestLiveList(token), gettestLiveListInterface);
    }
}
