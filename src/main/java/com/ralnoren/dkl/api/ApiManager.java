package com.ralnoren.dkl.api;

import com.ralnoren.dkl.base.BaseBean;
import com.ralnoren.dkl.base.CommonData;
import com.ralnoren.dkl.base.KHBApplication;
import com.ralnoren.dkl.bean.common.CidBean;
import com.ralnoren.dkl.bean.common.ConfBean;
import com.ralnoren.dkl.bean.common.ConfListBean;
import com.ralnoren.dkl.bean.common.DefaultConfConfigBean;
import com.ralnoren.dkl.bean.common.ServerBean;
import com.ralnoren.dkl.bean.contact.ListUserBean;
import com.ralnoren.dkl.bean.contact.OrganizationalStructureBean;
import com.ralnoren.dkl.bean.contact.TitleListBean;
import com.ralnoren.dkl.bean.find.FeaturedBannerBean;
import com.ralnoren.dkl.bean.find.GetAdListBean;
import com.ralnoren.dkl.bean.group.ConfGroupListBean;
import com.ralnoren.dkl.ui.home.bean.SubmitResultBean;
import com.ralnoren.dkl.ui.home.bean.UserShopGoodBean;
import com.ralnoren.dkl.ui.home.bean.UserShopListBean;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.TextUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;

/**
 * The app's API client. The base URL is http://server:port/ from the server setting
 * (SpUtils.getServerPort, written by SetServerActivity); each getInstance/getApiService compares
 * it with the one the client was built for and rebuilds the client when it has changed.
 * CommonData.mainUrl (pages and images) follows the same host. The wrappers below keep the names
 * and argument lists the models use and pass them on to ApiService by position.
 */
public class ApiManager {
    private static final ApiManager instance = new ApiManager();
    private static ApiService apiService;
    private static String builtUrl;

    private ApiManager() {
    }

    public static ApiManager getInstance() {
        getApiService();
        return instance;
    }

    public static synchronized ApiService getApiService() {
        ServerBean server = SpUtils.getServerPort(KHBApplication.getApp());
        String url = "http://" + server.getServerUrl() + ":" + server.getPort();
        if (apiService == null || !url.equals(builtUrl)) {
            apiService = new Retrofit.Builder()
                    .baseUrl(url + "/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            builtUrl = url;
            CommonData.mainUrl = url;
        }
        return apiService;
    }

    public Observable<FeaturedBannerBean> getFeaturedBanner(String token) {
        return getApiService().getFeaturedBannerList(token);
    }

    public Observable<GetAdListBean> getAdList(String token) {
        return getApiService().getAdList(token);
    }

    public Observable<UserShopListBean> getShopList(String token, int source) {
        return getApiService().getShopList(token, source);
    }

    public Observable<UserShopListBean> getGoodsList(String token, String id, int source) {
        return getApiService().getGoodsLsit(token, id, source);
    }

    public Observable<UserShopListBean> getSearchShopList(String token, String vague, String dist) {
        return getApiService().getSearchShopList(token, vague, dist);
    }

    public Observable<UserShopGoodBean> getShopGoodList(String token) {
        return getApiService().getShopGoodList(token);
    }

    public Observable<SubmitResultBean> submitInfo(String token, String name, String email, String mobile, String company, int kind, String demand) {
        return getApiService().submitInfo(token, name, email, mobile, company, kind, demand);
    }

    public Observable<BaseBean> editDefaultConfConfig(String token, String audio_auto_link, String auto_silence, String auto_camera_on, String show_conf_duration, String beauty_camera) {
        return getApiService().editDefaultConfConfig(token, audio_auto_link, auto_silence, auto_camera_on, show_conf_duration, beauty_camera);
    }

    public Observable<DefaultConfConfigBean> getDefaultConfConfig(String token) {
        return getApiService().getDefaultConfConfig(token);
    }

    public Observable<ConfBean> getConfInfo(String token, String cid) {
        return getApiService().getConfInfo(token, cid);
    }

    public Observable<ConfListBean> getConfList(String token, String local, int start, int limit, int status) {
        return getApiService().getConfList(token, local, start, limit, status);
    }

    public Observable<BaseBean> deleteConf(String token, String cid) {
        return getApiService().deleteConf(token, cid);
    }

    /**
     * The caller gives one int, the repeat; a conference is created with room for 10 members (as
     * NewLiveActivity creates lives), and clear_password is 1 when the normal password is empty
     * (as EditPrivateConfInfoActivity sends it).
     */
    public Observable<CidBean> createConfInfo(String token, String name, String start_time, String stop_time, String normal_password, String main_password,
                                              String host_video, String member_video, String before_host, String user_only, String public_conf, String live_conf,
                                              String banner_content, String banner_color, String banner_size, String banner_background, int repeat, String detail) {
        return getApiService().createConfInfo(token, name, start_time, stop_time, normal_password, main_password, host_video, member_video, before_host,
                user_only, public_conf, live_conf, banner_content, banner_color, banner_size, banner_background, repeat, 10,
                TextUtils.isEmpty(normal_password) ? 1 : 0, detail);
    }

    /**
     * Same rule as createConfInfo for clear_password.
     */
    public Observable<BaseBean> editConfInfo(String token, String cid, String name, String start_time, String stop_time, String normal_password, String main_password,
                                             String host_video, String member_video, String before_host, String user_only, String public_conf, String live_conf,
                                             String banner_content, String banner_color, String banner_size, String banner_background, int repeat, String detail) {
        return getApiService().editConfInfo(token, cid, name, start_time, stop_time, normal_password, main_password, host_video, member_video, before_host,
                user_only, public_conf, live_conf, banner_content, banner_color, banner_size, banner_background, repeat,
                TextUtils.isEmpty(normal_password) ? 1 : 0, detail);
    }

    public Observable<BaseBean> addGroupConcern(String token, String gid) {
        return getApiService().addGroupConcern(token, gid);
    }

    public Observable<BaseBean> removeGroupConcern(String token, String gid) {
        return getApiService().removeGroupConcern(token, gid);
    }

    public Observable<ConfGroupListBean> getConfGroupListJoined(String token, int start, int limit, int kind) {
        return getApiService().getConfGroupListJoined(token, start, limit, kind);
    }

    public Observable<ConfGroupListBean> getConfGroupList(String token, int start, int limit) {
        return getApiService().getConfGroupList(token, start, limit);
    }

    /**
     * detail 0: the department titles only, which is what the TitleBean list holds.
     */
    public Observable<TitleListBean> getDepartmentList(String token, int start, int limit) {
        return getApiService().getDepartmentList(token, start, limit, 0);
    }

    public Observable<ListUserBean> getPrivateAndDepartmentList(String token) {
        return getApiService().getPrivateAndDepartmentList(token);
    }

    public Observable<ListUserBean> getDepartmentAllUser(String token) {
        return getApiService().getDepartmentAllUser(token);
    }

    public Observable<BaseBean> addContractorConcern(String token, int kind, String mobile) {
        return getApiService().addContractorConcern(token, kind, mobile);
    }

    public Observable<BaseBean> removeContractorConcern(String token, int kind, String mobile) {
        return getApiService().removeContractorConcern(token, kind, mobile);
    }

    public Observable<ListUserBean> getContactList(String token, int start, int limit) {
        return getApiService().getContactList(token, start, limit);
    }

    public Observable<BaseBean> addContact(String token, String kind, String mobile, String email, String uid) {
        return getApiService().addContact(token, kind, mobile, email, uid);
    }

    public Observable<BaseBean> deleteContact(String token, String kind, String mobile, String email, String uid) {
        return getApiService().deleteContact(token, kind, mobile, email, uid);
    }

    public Observable<OrganizationalStructureBean> getOrganizationalStructureList(String token) {
        return getApiService().getOrganizationalStructureList(token);
    }

    public Observable<ListUserBean> getAdministrativeAssistantList(String token, String identity) {
        return getApiService().getAdministrativeAssistantList(token, identity);
    }
}
