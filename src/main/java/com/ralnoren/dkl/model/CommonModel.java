package com.ralnoren.dkl.model;

import com.ralnoren.dkl.api.ApiManager;
import com.ralnoren.dkl.bean.common.PictureList;
import com.ralnoren.dkl.bean.common.ServerListBean;
import com.ralnoren.dkl.presenter.CommonInterface;
import com.ralnoren.dkl.utils.WriteDiskUtil;

import okhttp3.ResponseBody;

/**
 * The server lists, the version file and the conference carousel for CommonPresenter.
 */
public class CommonModel {
    private final CommonInterface<ServerListBean> serverListInterface;
    private final CommonInterface<ServerListBean> seedingServerListInterface;
    private final CommonInterface<ResponseBody> checkVersionInterface;
    private final CommonInterface<PictureList> confPictureListInterface;
    private final CommonInterface<ServerListBean> videoServerListInterface;

    public CommonModel(CommonInterface<ServerListBean> serverListInterface,
                       CommonInterface<ServerListBean> seedingServerListInterface,
                       CommonInterface<ResponseBody> checkVersionInterface,
                       CommonInterface<PictureList> confPictureListInterface,
                       CommonInterface<ServerListBean> videoServerListInterface) {
        this.serverListInterface = serverListInterface;
        this.seedingServerListInterface = seedingServerListInterface;
        this.checkVersionInterface = checkVersionInterface;
        this.confPictureListInterface = confPictureListInterface;
        this.videoServerListInterface = videoServerListInterface;
    }

    public void getServerList(String token) {
        ApiRequest.send(ApiManager.getApiService().getServerList(token), serverListInterface);
    }

    public void getSeedingServerList(String token) {
        ApiRequest.send(ApiManager.getApiService().getSeddingServerList(token), seedingServerListInterface);
    }

    /**
     * The version file is a streamed body, read from the network as it is written. It is written
     * to disk here on the io thread; the view's own WriteDiskUtil call on the main thread then gets
     * that file back without reading the body again. A file carries no status.
     */
    public void getCheckVersion(String token) {
        ApiRequest.send(ApiManager.getApiService().getCheckVersion(token).doOnNext(WriteDiskUtil::writeResponseBodyToDisk),
                body -> "ok", checkVersionInterface);
    }

    public void getConfPictureList(String token) {
        ApiRequest.send(ApiManager.getApiService().getConfPictureList(token), confPictureListInterface);
    }

    public void getVideoServerList() {
        ApiRequest.send(ApiManager.getApiService().getVideoServerList(), videoServerListInterface);
    }
}
