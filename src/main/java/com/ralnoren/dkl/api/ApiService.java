/*
 * Declares the client-side HTTP contract for the app's backend, from which Retrofit builds a
 * working implementation at runtime. It covers accounts, contacts and departments, server
 * addresses, live sessions, conferences and conference groups, carousels and ads, the address
 * book, payments and plans, devices, and followed items. Each method maps to exactly one request,
 * and its response is converted into the bean named in its RxJava 1 Observable type. Nearly every
 * call takes a token as its first argument and sends it as the User-Token header. The calls that
 * take no token (register, confirmMobile, login, loginByValidation, getVideoServerList,
 * sendValidate, availableMobile and recoverPassword) send no such header. The interface holds no
 * state, so calls can be made in any order the caller needs.
 */
package com.ralnoren.dkl.api;

import com.ralnoren.dkl.base.BaseBean;
import com.ralnoren.dkl.bean.adaptation.GetAdapBean;
import com.ralnoren.dkl.bean.common.CidBean;
import com.ralnoren.dkl.bean.common.ConfBean;
import com.ralnoren.dkl.bean.common.ConfListBean;
import com.ralnoren.dkl.bean.common.DefaultConfConfigBean;
import com.ralnoren.dkl.bean.common.ImageBean;
import com.ralnoren.dkl.bean.common.ListBean;
import com.ralnoren.dkl.bean.common.LoginDataBean;
import com.ralnoren.dkl.bean.common.PictureList;
import com.ralnoren.dkl.bean.common.ServerListBean;
import com.ralnoren.dkl.bean.common.TokenBean;
import com.ralnoren.dkl.bean.common.UserInfoBean;
import com.ralnoren.dkl.bean.contact.DepartmentCreateBean;
import com.ralnoren.dkl.bean.contact.H323DeviceBean;
import com.ralnoren.dkl.bean.contact.ItemListBean;
import com.ralnoren.dkl.bean.contact.ListUserBean;
import com.ralnoren.dkl.bean.contact.LocalContactListBean;
import com.ralnoren.dkl.bean.contact.OrganizationalStructureBean;
import com.ralnoren.dkl.bean.contact.TitleListBean;
import com.ralnoren.dkl.bean.find.FeaturedBannerBean;
import com.ralnoren.dkl.bean.find.FeaturedDetailsBean;
import com.ralnoren.dkl.bean.find.GetAdListBean;
import com.ralnoren.dkl.bean.group.ConfGroupListBean;
import com.ralnoren.dkl.bean.group.ConfGroupListUserBean;
import com.ralnoren.dkl.bean.live.LiveDetailsBean;
import com.ralnoren.dkl.bean.live.LiveListBean;
import com.ralnoren.dkl.bean.pay.BasePlanListDetail;
import com.ralnoren.dkl.bean.pay.PlanOrderDetail;
import com.ralnoren.dkl.bean.pay.PrePayInfo;
import com.ralnoren.dkl.bean.pay.VipPayBackInfo;
import com.ralnoren.dkl.ui.home.bean.SubmitResultBean;
import com.ralnoren.dkl.ui.home.bean.UserShopGoodBean;
import com.ralnoren.dkl.ui.home.bean.UserShopListBean;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

import rx.Observable;

/**
 * Paths that begin with a slash resolve from the host root and discard any path the base URL
 * carries, while paths without one are appended to the base URL's own path. Both forms appear
 * here, and they only reach the same place when the base URL is the bare host. Through Retrofit's
 * RxJava adapter, each subscription to a returned Observable issues its own request, and nothing
 * is sent until something subscribes.
 */
public interface ApiService {

    /**
     * Sends a device and app description as form fields. Retrofit drops a null String field from
     * the body instead of sending it empty, and it omits the User-Token header entirely when the
     * token is null.
     */
    @FormUrlEncoded
    @POST("api/facilty/info/")
    Observable<GetAdapBean> getAdap(@Header("User-Token") String token,
                                    @Field("platform") String platform,
                                    @Field("platformVersion") String platformVersion,
                                    @Field("DeviceName") String deviceName,
                                    @Field("DeviceModel") String deviceModel,
                                    @Field("DeviceSerialNum") String deviceSerialNum,
                                    @Field("AppName") String appName,
                                    @Field("AppVersion") String appVersion,
                                    @Field("publisher") String publisher);

    @Streaming
    @GET("update/shellversion.ini")
    Observable<ResponseBody> getCheckVersion(@Header("User-Token") String token);


    /**
     * The int source parameter is always sent, since a primitive cannot be null, so there is no
     * way to omit it from the query.
     */
    @GET("api/shop/shop_list/")
    Observable<UserShopListBean> getShopList(@Header("User-Token") String token, @Query("source") int source);

    /**
     * The id argument goes out as the sign query parameter, not as id.
     */
    @GET("api/goods/goods_list/")
    Observable<UserShopListBean> getGoodsLsit(@Header("User-Token") String token, @Query("sign") String id, @Query("source") int source);

    /**
     * Takes only the token header and sends no query or body.
     */
    @GET("api/goods/goodshop/")
    Observable<UserShopGoodBean> getShopGoodList(@Header("User-Token") String token);

    /**
     * A null vague or dist is left out of the query string rather than sent as an empty value.
     */
    @GET("api/goods/search/")
    Observable<UserShopListBean> getSearchShopList(@Header("User-Token") String token, @Query("vague") String vague, @Query("dist") String dist);

    /**
     * Both email and mobile fields are declared. A null value for whichever one is not used is
     * dropped from the form body, so the server only sees the fields that were actually supplied.
     */
    @FormUrlEncoded
    @POST("/api/account/register/")
    Observable<BaseBean> register(@Field("kind") int kind,
                                  @Field("email") String email,
                                  @Field("mobile") String mobile, @Field("password") String password,
                                  @Field("validation") String validation,
                                  @Field("source") int source);

    /**
     * Returns a TokenBean, unlike register, which returns only a BaseBean.
     */
    @FormUrlEncoded
    @POST("/api/account/confirm/mobile/")
    Observable<TokenBean> confirmMobile(@Field("mobile") String mobile,
                                        @Field("validation") String validation,
                                        @Field("sign") String sign);


    /**
     * Posts to the same endpoint as loginByValidation but converts the reply into a LoginDataBean.
     * If the server sends the same response to both, the two callers end up with differently typed
     * views of it.
     */
    @FormUrlEncoded
    @POST("/api/account/login2/static/")
    Observable<LoginDataBean> login(@Field("kind") int kind,
                                    @Field("email") String email,
                                    @Field("mobile") String mobile,
                                    @Field("password") String password);


    // The validation code is sent in the password field.
    @FormUrlEncoded
    @POST("/api/account/login2/static/")
    Observable<TokenBean> loginByValidation(@Field("kind") int kind,
                                            @Field("email") String email,
                                            @Field("mobile") String mobile,
                                            @Field("password") String validation);


    /**
     * This POST has no form fields or body parameters, so the request goes out with an empty body
     * and only the token header.
     */
    @POST("/api/account/logout2/")
    Observable<BaseBean> logout(@Header("User-Token") String token);


    /**
     * A GET carrying only the token header, so the user it returns is selected purely by the token
     * sent.
     */
    @GET("/api/account/self/")
    Observable<UserInfoBean> getUserInfo(@Header("User-Token") String token);


    /**
     * The conf_number argument is sent under the form key conf_members. Any null argument is
     * dropped from the body rather than sent blank.
     */
    @FormUrlEncoded
    @POST("/api/account/update/")
    Observable<BaseBean> setUserInfo(@Header("User-Token") String token,
                                     @Field("nickname") String nickname,
                                     @Field("qq") String qq,
                                     @Field("address") String address,
                                     @Field("website") String website,
                                     @Field("position") String position,
                                     @Field("conf_members") String conf_number);

    /**
     * A form-encoded method must declare at least one field, and company_name is the only one
     * here.
     */
    @FormUrlEncoded
    @POST("/api/account/update/company_name/")
    Observable<BaseBean> updateCompanyName(@Header("User-Token") String token,
                                           @Field("company_name") String company_name);


    /**
     * Pages through results using start and limit. Both are ints and are always sent, so a caller
     * wanting the first page passes start 0 explicitly.
     */
    @GET("/api/contractor/list/")
    Observable<ListUserBean> getContactList(@Header("User-Token") String token,
                                            @Query("start") int start,
                                            @Query("limit") int limit);


    /**
     * Same path as getOrganizationalStructureList apart from the leading slash. This version adds
     * paging and a detail flag and converts into TitleListBean instead.
     */
    @GET("/api/department/list/")
    Observable<TitleListBean> getDepartmentList(@Header("User-Token") String token,
                                                @Query("start") int start,
                                                @Query("limit") int limit,
                                                @Query("detail") int detail);

    /**
     * Takes no paging parameters, so the reply is whatever the server returns for this path in a
     * single response.
     */
    @GET("/api/user/list/")
    Observable<ListUserBean> getDepartmentAllUser(@Header("User-Token") String token);


    /**
     * The department argument is sent under the form key name.
     */
    @FormUrlEncoded
    @POST("/api/department/create/")
    Observable<DepartmentCreateBean> createDepartment(@Header("User-Token") String token, @Field("name") String department);

    /**
     * Creates a user with a kind, nickname, mobile and password. This call returns only a
     * BaseBean, with no created object.
     */
    @FormUrlEncoded
    @POST("/api/user/create/")
    Observable<BaseBean> addMember(@Header("User-Token") String token,
                                   @Field("kind") int kind,
                                   @Field("nickname") String nickname,
                                   @Field("mobile") String mobile,
                                   @Field("password") String password);

    /**
     * Converts into ListUserBean, the same type as getContactList and getDepartmentAllUser, but
     * takes no paging parameters.
     */
    @GET("/api/contractor/all/")
    Observable<ListUserBean> getPrivateAndDepartmentList(@Header("User-Token") String token);

    /**
     * The three server-list calls share ServerListBean as their response type and differ only in
     * path and in whether they send a token.
     */
    @GET("/api/address/list/")
    Observable<ServerListBean> getServerList(@Header("User-Token") String token);


    /**
     * This is the only server-list call that declares no User-Token header.
     */
    @GET("/api/address/video/")
    Observable<ServerListBean> getVideoServerList();

    /**
     * Sends the token and no other parameters.
     */
    @GET("/api/address/seeding/")
    Observable<ServerListBean> getSeddingServerList(@Header("User-Token") String token);

    /**
     * Takes a mobile number and a sign value and returns only a BaseBean.
     */
    @FormUrlEncoded
    @POST("/api/account/validate/mobile/")
    Observable<BaseBean> sendValidate(@Field("mobile") String mobile,
                                      @Field("sign") String sign);

    /**
     * Posts the same two fields as sendValidate to a different path and converts the reply into a
     * TokenBean.
     */
    @FormUrlEncoded
    @POST("/api/account/available/mobile/")
    Observable<TokenBean> availableMobile(@Field("mobile") String mobile,
                                          @Field("sign") String sign);

    /**
     * Carries both the new password and a validation value, with no token header.
     */
    @FormUrlEncoded
    @POST("/api/account/recover/")
    Observable<BaseBean> recoverPassword(@Field("kind") int kind,
                                         @Field("email") String email,
                                         @Field("mobile") String mobile,
                                         @Field("password") String password,
                                         @Field("validation") String validation);


    /**
     * Sends the old and new passwords under the form keys old_password and new_password.
     */
    @FormUrlEncoded
    @POST("/api/account/security/password/")
    Observable<BaseBean> setPassword(@Header("User-Token") String token,
                                     @Field("old_password") String old_password,
                                     @Field("new_password") String new_password);


    /**
     * Sends a single email field along with the token header.
     */
    @FormUrlEncoded
    @POST("/api/account/security/email/")
    Observable<BaseBean> setEmail(@Header("User-Token") String token,
                                  @Field("email") String email);

    @Multipart
    @POST("/api/account/face/edit/")
    Observable<ImageBean> upLoadImgs(@Header("User-Token") String token,
                                     @Part MultipartBody.Part file);


    /**
     * The local value fills one path segment and is URL-encoded. A slash inside it becomes %2F and
     * does not split the path, and a null local throws an IllegalArgumentException when the
     * request is built.
     */
    @GET("/api/live/{local}/")
    Observable<LiveListBean> getLiveList(@Header("User-Token") String token,
                                         @Path("local") String local,
                                         @Query("start") int start,
                                         @Query("limit") int limit,
                                         @Query("status") int status);

    /**
     * The live_id argument fills the liveId path placeholder. A null id fails when the request is
     * built rather than at the server.
     */
    @GET("api/live/{liveId}/detail/")
    Observable<LiveDetailsBean> getLiveDetails(@Header("User-Token") String token,
                                               @Path("liveId") String live_id);

    /**
     * Every map entry becomes a form field. A null map, or a null key or value inside it, makes
     * Retrofit throw an IllegalArgumentException before anything is sent. An empty map still needs
     * at least one field for a form-encoded request.
     */
    @FormUrlEncoded
    @POST("api/live/{liveId}/edit/")
    Observable<LiveDetailsBean> editLive(@Header("User-Token") String token,
                                         @Path("liveId") String live_id,
                                         @FieldMap Map<String, String> params);

    /**
     * Follows the same FieldMap rules as editLive. It returns only a BaseBean, so no created live
     * object comes back from this call.
     */
    @FormUrlEncoded
    @POST("api/live/create/")
    Observable<BaseBean> createLive(@Header("User-Token") String token,
                                    @FieldMap Map<String, String> params);


    /**
     * The DELETE carries no body, so only the path id and the token identify what is removed.
     */
    @DELETE("api/live/{liveId}/delete/")
    Observable<BaseBean> deleteLive(@Header("User-Token") String token,
                                    @Path("liveId") String live_id);



    /**
     * Has the same shape as getLiveList, with the local path segment, start, limit and status, but
     * under /api/conf/ and converted into ConfListBean.
     */
    @GET("/api/conf/{local}/")
    Observable<ConfListBean> getConfList(@Header("User-Token") String token,
                                         @Path("local") String local,
                                         @Query("start") int start,
                                         @Query("limit") int limit,
                                         @Query("status") int status);


    /**
     * Most options are sent as Strings, while repeat, max_member and clear_password are ints and
     * are always present. A null String option is left out of the body instead of being sent
     * empty. The reply converts into CidBean.
     */
    @FormUrlEncoded
    @POST("/api/conf/create/")
    Observable<CidBean> createConfInfo(@Header("User-Token") String token,
                                       @Field("name") String name,
                                       @Field("start_time") String start_time,
                                       @Field("stop_time") String stop_time,
                                       @Field("normal_password") String normal_password,
                                       @Field("main_password") String main_password,
                                       @Field("host_video") String host_video,
                                       @Field("member_video") String member_video,
                                       @Field("before_host") String before_host,
                                       @Field("user_only") String user_only,
                                       @Field("public_conf") String public_conf,
                                       @Field("live_conf") String live_conf,
                                       @Field("banner_content") String banner_content,
                                       @Field("banner_color") String banner_color,
                                       @Field("banner_size") String banner_size,
                                       @Field("banner_background") String banner_background,
                                       @Field("repeat") int repeat,
                                       @Field("max_member") int max_member,
                                       @Field("clear_password") int clear_password,
                                       @Field("detail") String detail
    );

    /**
     * The cid fills a single encoded path segment and must not be null.
     */
    @GET("/api/conf/{cid}/detail/")
    Observable<ConfBean> getConfInfo(@Header("User-Token") String token,
                                     @Path("cid") String cid);


    /**
     * Sent as a DELETE with the cid in the path and no body.
     */
    @DELETE("/api/conf/{cid}/delete/")
    Observable<BaseBean> deleteConf(@Header("User-Token") String token,
                                    @Path("cid") String cid);


    /**
     * Takes the same option fields as createConfInfo except max_member, plus the cid in the path.
     * It returns only a BaseBean, so the edited conference is not echoed back.
     */
    @FormUrlEncoded
    @POST("/api/conf/{cid}/edit/")
    Observable<BaseBean> editConfInfo(@Header("User-Token") String token,
                                      @Path("cid") String cid,
                                      @Field("name") String name,
                                      @Field("start_time") String start_time,
                                      @Field("stop_time") String stop_time,
                                      @Field("normal_password") String normal_password,
                                      @Field("main_password") String main_password,
                                      @Field("host_video") String host_video,
                                      @Field("member_video") String member_video,
                                      @Field("before_host") String before_host,
                                      @Field("user_only") String user_only,
                                      @Field("public_conf") String public_conf,
                                      @Field("live_conf") String live_conf,
                                      @Field("banner_content") String banner_content,
                                      @Field("banner_color") String banner_color,
                                      @Field("banner_size") String banner_size,
                                      @Field("banner_background") String banner_background,
                                      @Field("repeat") int repeat,
                                      @Field("clear_password") int clear_password,
                                      @Field("detail") String detail
    );


    /**
     * Takes no conference id. The token alone selects whose conference info is returned.
     */
    @GET("api/account/conf/info/")
    Observable<ConfBean> getSelfConfInfo(@Header("User-Token") String token);


    /**
     * Takes a subset of the conference fields: no times, banner, repeat or detail. Unlike
     * editConfInfo, it converts the reply into a ConfBean.
     */
    @FormUrlEncoded
    @POST("api/account/conf/edit/")
    Observable<ConfBean> editSelfConfInfo(@Header("User-Token") String token,
                                          @Field("name") String name,
                                          @Field("normal_password") String normal_password,
                                          @Field("main_password") String main_password,
                                          @Field("host_video") String host_video,
                                          @Field("member_video") String member_video,
                                          @Field("before_host") String before_host,
                                          @Field("user_only") String user_only,
                                          @Field("public_conf") String public_conf,
                                          @Field("live_conf") String live_conf,
                                          @Field("clear_password") int clear_password
    );



    /**
     * The reply converts into DefaultConfConfigBean, whose five options mirror the fields sent by
     * editDefaultConfConfig.
     */
    @GET("/api/account/conf/option/get/")
    Observable<DefaultConfConfigBean> getDefaultConfConfig(@Header("User-Token") String token);


    /**
     * All five options are sent as Strings, so the caller chooses their textual encoding, and a
     * null one is dropped from the body.
     */
    @FormUrlEncoded
    @POST("/api/account/conf/option/edit/")
    Observable<BaseBean> editDefaultConfConfig(@Header("User-Token") String token,
                                               @Field("audio_auto_link") String audio_auto_link,
                                               @Field("auto_silence") String auto_silence,
                                               @Field("auto_camera_on") String auto_camera_on,
                                               @Field("show_conf_duration") String show_conf_duration,
                                               @Field("beauty_camera") String beauty_camera);


    /**
     * Posts to the same path as getConfGroupList but adds the kind query parameter, which is
     * always sent because it is an int.
     */
    @GET("/api/group/joint/")
    Observable<ConfGroupListBean> getConfGroupListJoined(@Header("User-Token") String token,
                                                         @Query("start") int start,
                                                         @Query("limit") int limit,
                                                         @Query("kind") int kind);

    /**
     * Same endpoint as getConfGroupListJoined with no kind parameter, so the server receives only
     * start and limit.
     */
    @GET("/api/group/joint/")
    Observable<ConfGroupListBean> getConfGroupList(@Header("User-Token") String token,
                                                   @Query("start") int start,
                                                   @Query("limit") int limit);


    /**
     * Pages with start and limit, like the other group lists, but under the available path.
     */
    @GET("/api/group/available/")
    Observable<ConfGroupListBean> getConfGroupListUnjoined(@Header("User-Token") String token,
                                                           @Query("start") int start,
                                                           @Query("limit") int limit);


    /**
     * The times argument is sent under the form key kind. Members are passed as a single String,
     * so any list of members has to be flattened by the caller first.
     */
    @FormUrlEncoded
    @POST("/api/group/create/")
    Observable<BaseBean> createConfgroup(@Header("User-Token") String token,
                                         @Field("name") String name,
                                         @Field("kind") String times,
                                         @Field("members") String members);

    /**
     * Here gid is a long. Retrofit converts it to its decimal text when filling the path.
     */
    @FormUrlEncoded
    @POST("/api/group/{gid}/edit/")
    Observable<BaseBean> editConfgroup(@Header("User-Token") String token,
                                       @Path("gid") long gid,
                                       @Field("name") String name
    );

    /**
     * A DELETE identified only by the gid in the path and the token.
     */
    @DELETE("/api/group/{gid}/delete/")
    Observable<BaseBean> deleteConfgroup(@Header("User-Token") String token,
                                         @Path("gid") long gid
    );

    /**
     * This POST declares no fields, so it is not form-encoded and is sent with an empty body.
     */
    @POST("/api/group/{gid}/member/join/")
    Observable<BaseBean> joinConfgroup(@Header("User-Token") String token,
                                       @Path("gid") long gid
    );

    /**
     * The adds argument is one String holding every member to add, so batching is up to the
     * caller.
     */
    @FormUrlEncoded
    @POST("/api/group/{gid}/member/append/")
    Observable<BaseBean> appendFromConfgroup(@Header("User-Token") String token,
                                             @Path("gid") long gid,
                                             @Field("adds") String adds
    );

    /**
     * Mirrors appendFromConfgroup but sends the dels field to the remove path.
     */
    @FormUrlEncoded
    @POST("/api/group/{gid}/member/remove/")
    Observable<BaseBean> removeFromConfgroup(@Header("User-Token") String token,
                                             @Path("gid") long gid,
                                             @Field("dels") String dels
    );

    /**
     * Names the leaving user explicitly through uid, in addition to the token.
     */
    @FormUrlEncoded
    @POST("/api/group/{gid}/member/quit/")
    Observable<BaseBean> quitConfgroup(@Header("User-Token") String token,
                                       @Path("gid") long gid,
                                       @Field("uid") String uid
    );


    /**
     * Sends the new manager's uid to the manager change path for the given group.
     */
    @FormUrlEncoded
    @POST("/api/group/{gid}/manager/change/")
    Observable<BaseBean> changeConfgroupManager(@Header("User-Token") String token,
                                                @Path("gid") long gid,
                                                @Field("uid") String uid
    );

    /**
     * Returns the group's members as a ConfGroupListUserBean, with no paging parameters.
     */
    @GET("/api/group/{gid}/member/list/")
    Observable<ConfGroupListUserBean> getConfGroupUserList(@Header("User-Token") String token,
                                                           @Path("gid") long gid
    );


    /**
     * The types argument is sent as the kind field and e_mail as email. Null identifiers among
     * mobile, email and uid are dropped from the body.
     */
    @FormUrlEncoded
    @POST("/api/contractor/add/")
    Observable<BaseBean> addContact(@Header("User-Token") String token,
                                    @Field("kind") String types,
                                    @Field("mobile") String mobile,
                                    @Field("email") String e_mail,
                                    @Field("uid") String uid
    );

    /**
     * Takes the same four fields as addContact, under the same keys, posted to the delete path.
     */
    @FormUrlEncoded
    @POST("/api/contractor/delete/")
    Observable<BaseBean> deleteContact(@Header("User-Token") String token,
                                       @Field("kind") String kind,
                                       @Field("mobile") String mobile,
                                       @Field("email") String e_mail,
                                       @Field("uid") String uid
    );


    /**
     * The four carousel calls each fetch from a fixed path and take only the token.
     */
    @GET("api/carousel/discover/carousel/list/")
    Observable<PictureList> getFindPictureList(@Header("User-Token") String token);


    /**
     * This literal path contains non-ASCII characters. OkHttp percent-encodes them as UTF-8 when
     * it resolves the URL, so the request carries the encoded form.
     */
    @GET("api/carousel/首页/carousel/list/")
    Observable<PictureList> getConfPictureList(@Header("User-Token") String token);


    /**
     * Converts into PictureList, the same type as the two carousel calls above.
     */
    @GET("api/carousel/DiscoverList/carousel/list/")
    Observable<PictureList> getFindViewList(@Header("User-Token") String token);


    /**
     * Uses a different carousel path segment and converts into FeaturedBannerBean instead of
     * PictureList.
     */
    @GET("api/carousel/93094375855/carousel/list/")
    Observable<FeaturedBannerBean> getFeaturedBannerList(@Header("User-Token") String token);

    /**
     * A token-only GET whose reply converts into FeaturedDetailsBean.
     */
    @GET("api/advertiseposil/advertposil/")
    Observable<FeaturedDetailsBean> getFeaturedDetailsList(@Header("User-Token") String token);

    /**
     * Despite the search path, this call declares no query parameters, so only the token is sent.
     */
    @GET("api/advertise/search/")
    Observable<GetAdListBean> getAdList(@Header("User-Token") String token);


    /**
     * Sends name, email, mobile, company, demand and an int kind. A null String among these is
     * dropped from the form body.
     */
    @FormUrlEncoded
    @POST("api/admin/contact/submit/")
    Observable<SubmitResultBean> submitInfo(@Header("User-Token") String token,
                                            @Field("name") String name, @Field("email") String email,
                                            @Field("mobile") String mobile, @Field("company") String company,
                                            @Field("kind") int kind, @Field("demand") String demand);



    /**
     * Fetches the stored address book with no paging, in a single response.
     */
    @GET("api/addressbook/list/")
    Observable<LocalContactListBean> getLocalContact(@Header("User-Token") String token);

    /**
     * The whole address book goes out as one String in the arr field, so its serialization is the
     * caller's responsibility.
     */
    @FormUrlEncoded
    @POST("api/addressbook/update/")
    Observable<BaseBean> updateLocalContact(@Header("User-Token") String token,
                                            @Field("arr") String arr);


    /**
     * The id argument is sent as the identity form field. This listing call uses POST with a form
     * body rather than a query string.
     */
    @FormUrlEncoded
    @POST("api/identity/user/list/")
    Observable<ListUserBean> getAdministrativeAssistantList(@Header("User-Token") String token,
                                                            @Field("identity") String id);


    /**
     * Same path as getDepartmentList without the leading slash, and without its paging and detail
     * parameters. The reply converts into OrganizationalStructureBean.
     */
    @GET("api/department/list/")
    Observable<OrganizationalStructureBean> getOrganizationalStructureList(@Header("User-Token") String token);


    /**
     * total_fee and product_id are ints and are always sent, so the caller must express the fee in
     * whatever integer unit the server expects.
     */
    @FormUrlEncoded
    @POST("api/alipay/CeratePay/")
    Observable<PrePayInfo> getAlipayInfo(@Header("User-Token") String token,
                                         @Field("body") String body,
                                         @Field("detail") String detail,
                                         @Field("total_fee") int total_fee,
                                         @Field("product_id") int product_id);


    /**
     * Takes exactly the same fields as getAlipayInfo, posted to a different path, and returns the
     * same PrePayInfo type.
     */
    @FormUrlEncoded
    @POST("api/wechatpay/cientCeratePay/")
    Observable<PrePayInfo> getWeChatPayInfo(@Header("User-Token") String token,
                                            @Field("body") String body,
                                            @Field("detail") String detail,
                                            @Field("total_fee") int total_fee,
                                            @Field("product_id") int product_id);


    /**
     * A token-only GET returning BasePlanListDetail.
     */
    @GET("api/planning/list/detail/")
    Observable<BasePlanListDetail> getPlanningListDetail(@Header("User-Token") String token);


    /**
     * Sends one type field and converts the reply into PlanOrderDetail.
     */
    @FormUrlEncoded
    @POST("api/planning/confirmOrder/detail/")
    Observable<PlanOrderDetail> getPlanningOrderDetail(@Header("User-Token") String token,
                                                       @Field("type") String type);


    /**
     * Takes only the token, so which payment result is returned is not chosen by any parameter
     * here.
     */
    @GET("api/wechatpay/GetPayInfo/")
    Observable<VipPayBackInfo> getPayBackInfo(@Header("User-Token") String token);



    /**
     * Returns LiveListBean like getLiveList, but with no paging, status or local segment.
     */
    @GET("api/live/alllist/")
    Observable<LiveListBean> getAllLiveList(@Header("User-Token") String token);

    /**
     * Same response type as getAllLiveList, fetched from a different fixed path.
     */
    @GET("api/live/testlist/")
    Observable<LiveListBean> gettestLiveList(@Header("User-Token") String token);

    /**
     * The response type is the generic ListBean parameterized with H323DeviceBean, so the
     * converter must be able to handle the generic element type.
     */
    @GET("api/device/list/")
    Observable<ListBean<H323DeviceBean>> getH323DeviceList(@Header("User-Token") String token);

    /**
     * Sends the device_name and ip fields. Any null value is dropped from the body.
     */
    @FormUrlEncoded
    @POST("api/device/add/")
    Observable<BaseBean> addH323Device(@Header("User-Token") String token, @Field("device_name") String device_name, @Field("ip") String ip);

    /**
     * Pages with start and limit and converts into ItemListBean, the same type as
     * getContractorConcernList.
     */
    @GET("/api/group/concern/list/")
    Observable<ItemListBean> getGroupConcernList(@Header("User-Token") String token, @Query("start") int start, @Query("limit") int limit);

    /**
     * Here gid is a String, unlike the long used by the other group calls. The POST declares no
     * fields and sends an empty body.
     */
    @POST("/api/group/{gid}/concern/remove/")
    Observable<BaseBean> removeGroupConcern(@Header("User-Token") String token, @Path("gid") String gid);

    /**
     * Has the same shape as removeGroupConcern, targeting the add path.
     */
    @POST("/api/group/{gid}/concern/add/")
    Observable<BaseBean> addGroupConcern(@Header("User-Token") String token, @Path("gid") String gid);


    /**
     * Pages with start and limit, like getGroupConcernList.
     */
    @GET("/api/contractor/concern/list/")
    Observable<ItemListBean> getContractorConcernList(@Header("User-Token") String token, @Query("start") int start, @Query("limit") int limit);

    /**
     * Here kind is an int and is always sent, unlike the String kind in addContact.
     */
    @FormUrlEncoded
    @POST("/api/contractor/concern/add/")
    Observable<BaseBean> addContractorConcern(@Header("User-Token") String token, @Field("kind") int kind, @Field("mobile") String mobile);

    /**
     * Takes the same fields as addContractorConcern, posted to the remove path.
     */
    @FormUrlEncoded
    @POST("/api/contractor/concern/remove/")
    Observable<BaseBean> removeContractorConcern(@Header("User-Token") String token, @Field("kind") int kind, @Field("mobile") String mobile);

}
