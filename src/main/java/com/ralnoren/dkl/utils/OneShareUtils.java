/*
 * Builds invitations to a conference or live session and hands them to WeChat through ShareSDK, to
 * CommonUtils.copyPaintString, or to CommonUtils' email and SMS helpers. Each method reads the
 * nickname through SpUtils.getUserInfo. The ConfBean overloads also read the server address and
 * port through SpUtils.getServerPort and build a join link from CommonData.mainUrl that carries
 * the cid and normal password as query parameters. Overloads taking conf_type choose between that
 * join link and a live viewing link keyed only by cid. The LiveBean overloads instead append the
 * cid to a base URL the caller passes in. Message wording comes from string resources, so it
 * follows the device locale.
 */
package com.ralnoren.dkl.utils;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.CommonData;
import com.ralnoren.dkl.bean.common.ConfBean;
import com.ralnoren.dkl.bean.common.ServerBean;
import com.ralnoren.dkl.bean.common.UserInfoBean;
import com.ralnoren.dkl.bean.live.LiveBean;

public class OneShareUtils {

    /**
     * 邀请微信好友
     *
     * @param context
     * @param bean
     * @param conf_type
     */
    public static void shareByWeChat(Context context, ConfBean bean, int conf_type) {
        // Both stored values must be present, because their getters are called directly below
        // without checks.
        UserInfoBean userInfo = SpUtils.getUserInfo(context);
        ServerBean serverPort = SpUtils.getServerPort(context);
        //分享标题
        String shareTitle = userInfo.getNickname() + ((conf_type == 0)
                ? context.getString(R.string.invite_you_conf_meet)
                : context.getString(R.string.invite_you_conf_live));
        //会议主题
        String theme = context.getString(R.string.theme_) + " " + userInfo.getNickname() + context.getString(R.string.use_phone_pc_enter_conf);
        //加入会议链接
        String address = CommonData.mainUrl + "/callApp/index.html?server=" + serverPort.getServerUrl() + "&port=" + serverPort.getPort() + "&name=&token=&cid=" + bean.getCid() + "&cp=" + bean.getNormal_password() + "&sm=web&anon=1&role=&ref=android" + CommonUtils.getVersionCode(context) + "&data=";
        //观看直播链接
        String liveUrl = CommonData.mainUrl + "/livevideo/video.html?cid=" + bean.getCid();

        // OnekeyShare collects the title, links, text and image first; show reads them when it is
        // called at the end.
        OnekeyShare oks = new OnekeyShare();
        //无论朋友圈发送表情包，还是加载本地图片，总体来说都是尝试使用本地的。而不是在线方式
        oks.setImagePath(PictrueUtils.saveBitmap(PictrueUtils.drawableToBitmap(context, R.drawable.icon_share_1), "icon_share1.png"));
        oks.setTitle(shareTitle);
        // With conf_type 0 the title links to the join address; with any other value it links to
        // the live page, for example mainUrl + "/livevideo/video.html?cid=42" when the cid is 42.
        oks.setTitleUrl((conf_type == 0) ? address : liveUrl);
        oks.setText(theme);
        // setUrl always gets the join address, even for live shares, so the title link and the URL
        // differ when conf_type is not 0.
        oks.setUrl(address);
        // Fixing the platform to WeChat makes OnekeyShare share straight there instead of offering
        // its platform list.
        oks.setPlatform(Wechat.NAME);
        // show has to come last, since the share is built from whatever was set before it.
        oks.show(context);
    }

    /**
     * 邀请微信好友
     *
     * @param context
     * @param bean
     */
    public static void shareByWeChat(Context context, ConfBean bean) {
        // This overload has no conf_type, so the text always lists the conference id and password
        // and both links point at the join address.
        UserInfoBean userInfo = SpUtils.getUserInfo(context);
        ServerBean serverPort = SpUtils.getServerPort(context);
        //分享标题
        String shareTitle = userInfo.getNickname() + context.getString(R.string.invite_you_conf);
        //会议主题
        String theme = context.getString(R.string.conf_id) + ":" + bean.getCid() + "," + context.getString(R.string.conf_password) + ":" + bean.getNormal_password() + "," + context.getString(R.string.use_phone_pc_enter_conf);
        //会议链接
        String address = CommonData.mainUrl + "/callApp/index.html?server=" + serverPort.getServerUrl() + "&port=" + serverPort.getPort() + "&name=&token=&cid=" + bean.getCid() + "&cp=" + bean.getNormal_password() + "&sm=web&anon=1&role=&ref=android" + CommonUtils.getVersionCode(context) + "&data=";

        OnekeyShare oks = new OnekeyShare();
        //无论朋友圈发送表情包，还是加载本地图片，总体来说都是尝试使用本地的。而不是在线方式
        oks.setImagePath(PictrueUtils.saveBitmap(PictrueUtils.drawableToBitmap(context, R.drawable.icon_share_1), "icon_share1.png"));
        oks.setTitle(shareTitle);
        oks.setTitleUrl(address);
        oks.setText(theme);
        oks.setUrl(address);
        oks.setPlatform(Wechat.NAME);
        oks.show(context);
    }

    /**
     * 邀请微信好友
     *
     * @param context
     */
    public static void shareByWeChatProgram(Context context, ConfBean bean) {
        UserInfoBean userInfo = SpUtils.getUserInfo(context);
        ServerBean serverPort = SpUtils.getServerPort(context);
        //分享标题
        String shareTitle = userInfo.getNickname() + context.getString(R.string.invite_you_conf);
        //会议主题
        String theme = context.getString(R.string.conf_id) + ":" + bean.getCid() + "," + context.getString(R.string.conf_password) + ":" + bean.getNormal_password() + "," + context.getString(R.string.use_phone_pc_enter_conf);
        //会议链接
        String address = CommonData.mainUrl + "/callApp/index.html?server=" + serverPort.getServerUrl() + "&port=" + serverPort.getPort() + "&name=&token=&cid=" + bean.getCid() + "&cp=" + bean.getNormal_password() + "&sm=web&anon=1&role=&ref=android" + CommonUtils.getVersionCode(context) + "&data=";

        // Shares through the WeChat Platform object directly as a mini-program card, with no
        // OnekeyShare screen. The join link fills the title URL and URL, while setWxPath chooses
        // the page that opens.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(11);//微信小程序
        sp.setWxMiniProgramType(0);//小程序版本:0-正式版；1-开发版；2-体验版
        sp.setWxUserName("YOUR_WX_MINI_PROGRAM_ID");//小程序原始id
        sp.setWxPath("pages/home/home");//小程序页面路径即跳转小程序路径
        //无论朋友圈发送表情包，还是加载本地图片，总体来说都是尝试使用本地的。而不是在线方式
        sp.setImagePath(PictrueUtils.saveBitmap(PictrueUtils.drawableToBitmap(context, R.drawable.icon_share_1), "icon_share1.png"));
        sp.setTitle(shareTitle);
        sp.setTitleUrl(address);
        sp.setText(theme);
        sp.setUrl(address);
        // share is called straight away on the platform ShareSDK returns, after every field of sp
        // has been set.
        Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
        weChat.share(sp);
    }

    /**
     * 邀请贴片机好友
     *
     * @param context
     * @param bean
     * @param conf_type
     */
    public static void shareByPainter(Context context, ConfBean bean, int conf_type) {
        // The copied text uses the same layout as the conf_type email and SMS bodies: nickname,
        // invite text, theme label, a space, the nickname again, the join hint, then the chosen
        // link.
        String nickName = SpUtils.getUserInfo(context).getNickname();
        ServerBean serverPort = SpUtils.getServerPort(context);
        //加入会议链接
        String address = CommonData.mainUrl + "/callApp/index.html?server=" + serverPort.getServerUrl() + "&port=" + serverPort.getPort() + "&name=&token=&cid=" + bean.getCid() + "&cp=" + bean.getNormal_password() + "&sm=web&anon=1&role=&ref=android" + CommonUtils.getVersionCode(context) + "&data=";
        //观看直播链接
        String liveUrl = CommonData.mainUrl + "/livevideo/video.html?cid=" + bean.getCid();
        // The pieces are appended with no separators except one space after the theme label, so
        // the resource strings must carry their own punctuation.
        StringBuilder copyString = new StringBuilder();
        copyString.append(nickName)
                .append((conf_type == 0)
                        ? context.getString(R.string.invite_you_conf_meet)
                        : context.getString(R.string.invite_you_conf_live))
                .append(context.getString(R.string.theme_))
                .append(" ")
                .append(nickName)
                .append(context.getString(R.string.use_phone_pc_enter_conf))
                .append((conf_type == 0) ? address : liveUrl);

        // The whole invitation goes to copyPaintString as one string.
        CommonUtils.copyPaintString(context, copyString.toString());
    }

    /**
     * 邀请贴片机好友
     *
     * @param context
     * @param bean
     */
    public static void shareByPainter(Context context, ConfBean bean) {
        // Unlike the conf_type variant, this text lists the id, password and start time, separated
        // by full-width commas, and always ends with the join link.
        String nickName = SpUtils.getUserInfo(context).getNickname();
        ServerBean serverPort = SpUtils.getServerPort(context);
        //加入会议链接
        String address = CommonData.mainUrl + "/callApp/index.html?server=" + serverPort.getServerUrl() + "&port=" + serverPort.getPort() + "&name=&token=&cid=" + bean.getCid() + "&cp=" + bean.getNormal_password() + "&sm=web&anon=1&role=&ref=android" + CommonUtils.getVersionCode(context) + "&data=";
        CommonUtils.copyPaintString(context, nickName + context.getString(R.string.invite_you_conf) + "，" + context.getString(R.string.conf_id) + "：" + bean.getCid() + "，" + context.getString(R.string.conf_password) + "：" + bean.getNormal_password() + "，" + context.getString(R.string.start_time) + "：" + bean.getStart_time() + "，" + context.getString(R.string.click_line_join_conf) + "，" + context.getString(R.string.connect_) + ":" + address);
    }

    /**
     * 邀请邮件好友
     *
     * @param context
     * @param bean
     * @param conf_type
     */
    public static void shareByEmail(Context context, ConfBean bean, int conf_type) {
        // The body is built the same way as in shareByPainter with conf_type, so a change to the
        // invitation layout has to be repeated in each copy.
        String nickName = SpUtils.getUserInfo(context).getNickname();
        ServerBean serverPort = SpUtils.getServerPort(context);
        //加入会议链接
        String address = CommonData.mainUrl + "/callApp/index.html?server=" + serverPort.getServerUrl() + "&port=" + serverPort.getPort() + "&name=&token=&cid=" + bean.getCid() + "&cp=" + bean.getNormal_password() + "&sm=web&anon=1&role=&ref=android" + CommonUtils.getVersionCode(context) + "&data=";
        //观看直播链接
        String liveUrl = CommonData.mainUrl + "/livevideo/video.html?cid=" + bean.getCid();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(nickName)
                .append((conf_type == 0)
                        ? context.getString(R.string.invite_you_conf_meet)
                        : context.getString(R.string.invite_you_conf_live))
                .append(context.getString(R.string.theme_))
                .append(" ")
                .append(nickName)
                .append(context.getString(R.string.use_phone_pc_enter_conf))
                .append((conf_type == 0) ? address : liveUrl);
        // The first address argument is passed empty and the conference name is passed as the
        // subject, with the built invitation as the body.
        CommonUtils.sendEmail(context, "",
                bean.getName(),
                stringBuilder.toString());
    }

    /**
     * 邀请邮件好友
     *
     * @param context
     * @param bean
     */
    public static void shareByEmail(Context context, ConfBean bean) {
        // Without conf_type, the body starts with a greeting and lists the theme name, start time,
        // id and password before the join link.
        String nickName = SpUtils.getUserInfo(context).getNickname();
        ServerBean serverPort = SpUtils.getServerPort(context);
        //加入会议链接
        String address = CommonData.mainUrl + "/callApp/index.html?server=" + serverPort.getServerUrl() + "&port=" + serverPort.getPort() + "&name=&token=&cid=" + bean.getCid() + "&cp=" + bean.getNormal_password() + "&sm=web&anon=1&role=&ref=android" + CommonUtils.getVersionCode(context) + "&data=";
        // The subject is again the conference name, so the theme appears both in the subject and
        // in the body.
        CommonUtils.sendEmail(context, "",
                bean.getName(),
                context.getString(R.string.hello) + ":" + nickName + context.getString(R.string.invite_you_conf) + "， "
                        + context.getString(R.string.theme_) + "：" + bean.getName() + " ，"
                        + context.getString(R.string.start_time) + "：" + bean.getStart_time() + "，"
                        + context.getString(R.string.conf_id) + "：" + bean.getCid() + "，"
                        + context.getString(R.string.conf_password) + "：" + bean.getNormal_password() + "，"
                        + context.getString(R.string.use_phone_pc_enter_conf_link) + address);
    }

    /**
     * 邀请短信好友
     *
     * @param context
     * @param bean
     * @param conf_type
     */
    public static void shareBySMS(Context context, ConfBean bean, int conf_type) {
        // This builds the same text as the email and clipboard variants for the same conf_type;
        // only the delivery differs.
        String nickName = SpUtils.getUserInfo(context).getNickname();
        ServerBean serverPort = SpUtils.getServerPort(context);
        //加入会议链接
        String address = CommonData.mainUrl + "/callApp/index.html?server=" + serverPort.getServerUrl() + "&port=" + serverPort.getPort() + "&name=&token=&cid=" + bean.getCid() + "&cp=" + bean.getNormal_password() + "&sm=web&anon=1&role=&ref=android" + CommonUtils.getVersionCode(context) + "&data=";
        //观看直播链接
        String liveUrl = CommonData.mainUrl + "/livevideo/video.html?cid=" + bean.getCid();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(nickName)
                .append((conf_type == 0)
                        ? context.getString(R.string.invite_you_conf_meet)
                        : context.getString(R.string.invite_you_conf_live))
                .append(context.getString(R.string.theme_))
                .append(" ")
                .append(nickName)
                .append(context.getString(R.string.use_phone_pc_enter_conf))
                .append((conf_type == 0) ? address : liveUrl);
        // The first argument is passed empty, and the assembled invitation is the message.
        CommonUtils.sendSms(context, "", stringBuilder.toString());
    }

    /**
     * 邀请短信好友
     *
     * @param context
     * @param bean
     */
    public static void shareBySMS(Context context, ConfBean bean) {
        // The join link is built exactly as in the other ConfBean overloads, so its query
        // parameters must stay in step with them.
        String nickName = SpUtils.getUserInfo(context).getNickname();
        ServerBean serverPort = SpUtils.getServerPort(context);
        //加入会议链接
        String address = CommonData.mainUrl + "/callApp/index.html?server=" + serverPort.getServerUrl() + "&port=" + serverPort.getPort() + "&name=&token=&cid=" + bean.getCid() + "&cp=" + bean.getNormal_password() + "&sm=web&anon=1&role=&ref=android" + CommonUtils.getVersionCode(context) + "&data=";
        // Here the password is followed directly by click_line_join_conf_link with no separator
        // and no start time, unlike the clipboard text.
        CommonUtils.sendSms(context, "", nickName + context.getString(R.string.invite_you_conf) + "，" + context.getString(R.string.conf_id) + "：" + bean.getCid() + "，" + context.getString(R.string.conf_password) + "：" + bean.getNormal_password() + context.getString(R.string.click_line_join_conf_link) + address);
    }


    /**
     * The LiveBean overloads never read the stored server or port. The link is only mainUrl +
     * "?cid=" + cid, so a base of "X" and a cid of 42 give "X?cid=42", and mainUrl should not
     * already carry a query string.
     */
    public static void shareByWeChat(Context context, LiveBean bean, String mainUrl) {
        UserInfoBean userInfo = SpUtils.getUserInfo(context);
        //分享标题
        String shareTitle = userInfo.getNickname() + context.getString(R.string.invite_you_conf);
        //会议主题
        String theme = context.getString(R.string.conf_id) + ":" + bean.getCid() + "," + context.getString(R.string.conf_password) + ":" + bean.getNormal_password() + "," + context.getString(R.string.use_phone_pc_enter_conf);
        //会议链接
        String address = mainUrl + "?cid=" + bean.getCid();

        // The same OnekeyShare setup as the ConfBean overloads, but the title link and URL are
        // both the cid link.
        OnekeyShare oks = new OnekeyShare();
        //无论朋友圈发送表情包，还是加载本地图片，总体来说都是尝试使用本地的。而不是在线方式
        oks.setImagePath(PictrueUtils.saveBitmap(PictrueUtils.drawableToBitmap(context, R.drawable.icon_share_1), "icon_share1.png"));
        oks.setTitle(shareTitle);
        oks.setTitleUrl(address);
        oks.setText(theme);
        oks.setUrl(address);
        oks.setPlatform(Wechat.NAME);
        oks.show(context);
    }

    /**
     * The clipboard text matches the ConfBean variant's layout, with the start and password taken
     * from the LiveBean.
     */
    public static void shareByPainter(Context context, LiveBean bean, String mainUrl) {
        String nickName = SpUtils.getUserInfo(context).getNickname();
        //加入会议链接
        String address = mainUrl + "?cid=" + bean.getCid();
        CommonUtils.copyPaintString(context, nickName + context.getString(R.string.invite_you_conf) + "，" + context.getString(R.string.conf_id) + "：" + bean.getCid() + "，" + context.getString(R.string.conf_password) + "：" + bean.getNormal_password() + "，" + context.getString(R.string.start_time) + "：" + bean.getStart_time() + "，" + context.getString(R.string.click_line_join_conf) + "，" + context.getString(R.string.connect_) + ":" + address);
    }

    /**
     * The subject is the live session name, and the body follows the ConfBean email layout with
     * the cid link at the end.
     */
    public static void shareByEmail(Context context, LiveBean bean, String mainUrl) {
        String nickName = SpUtils.getUserInfo(context).getNickname();
        //加入会议链接
        String address = mainUrl + "?cid=" + bean.getCid();
        CommonUtils.sendEmail(context, "",
                bean.getName(),
                context.getString(R.string.hello) + ":" + nickName + context.getString(R.string.invite_you_conf) + "， "
                        + context.getString(R.string.theme_) + "：" + bean.getName() + " ，"
                        + context.getString(R.string.start_time) + "：" + bean.getStart_time() + "，"
                        + context.getString(R.string.conf_id) + "：" + bean.getCid() + "，"
                        + context.getString(R.string.conf_password) + "：" + bean.getNormal_password() + "，"
                        + context.getString(R.string.use_phone_pc_enter_conf_link) + address);
    }

    /**
     * Unlike the ConfBean SMS variant, this message also includes the start time before the link
     * hint.
     */
    public static void shareBySMS(Context context, LiveBean bean, String mainUrl) {
        String nickName = SpUtils.getUserInfo(context).getNickname();
        //加入会议链接
        String address = mainUrl + "?cid=" + bean.getCid();
        CommonUtils.sendSms(context, "", nickName + context.getString(R.string.invite_you_conf) + "，" + context.getString(R.string.conf_id) + "：" + bean.getCid() + "，" + context.getString(R.string.conf_password) + "：" + bean.getNormal_password() + " ，" + context.getString(R.string.start_time) + "：" + bean.getStart_time() + context.getString(R.string.click_line_join_conf_link) + address);
    }
}
