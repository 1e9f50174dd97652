/*
 * Holds the int type codes that InnerMsgManager wraps into EventBus messages. The codes are plain
 * constants grouped by leading hex digit rather than an enum, so any int can be passed to the send
 * methods, but only codes with a case there are posted.
 */
package com.fenronix.khb.type;

public class MessageType {
    public final static int GET_CHAIR = 0x2001;// 获得主席令牌
    /**
     * Sent with a long parameter through sendMessage(int, long).
     */
    public final static int APPLY_SHARE_RIGHT = 0x2003;// 申请共享权

    public static final int DISCONNECT = 0x4000;//断链消息

    public final static int GET_SHARE_RIGHT = 0x2002;//获得共享权

    public static final int LOSE_CHAIR = 0x4001;//丢失主席消息

    /**
     * Like MEMBER_ENTER_CONF, sent with a long parameter through sendMessage(int, long).
     */
    public static final int MEMBER_EXIT_CONF = 0x4003;//会议成员退出

    public final static int LOSE_SHARE_RIGHT = 0x4002;//失去共享权

    /*成员进会消息*/
    public final static int MEMBER_ENTER_CONF = 0x2005;
    /**
     * 将Holder对象从列表移除
     */
    public final static int CLIENT_REMOVE_HOLDER = 0x4004;
    /**
     * 会议中断，被动退出
     */
    public final static int EXIT_CONF = 0x4005;
    public final static int CONF_GRAPH_MODE_CHANGE = 0x3004; //  会议布局有单模式（1） 换为 双模式 （101）
    public final static int CONF_SPEAK_RIGHT_CHANGE = 0x3005; //  会议发言规则切换
    public final static int CONF_VIDEO_MODE_CHANGE = 0x3002;
    public final static int CONF_LOCK_CHANGE = 0x3001;
    public final static int CONF_GRAPH_SYNC_CHANGE = 0x3003;
    public final static int EXTERNAL_EXIT_CONF = 0x5014;
    public final static int MULTI__SWITCH = 0x5026;  //多语言切换成功

    // 台标移除
    public static final int ON_LABEL_RMOVE = 0X5005;

    public final static int MULTI_LANGUAGES_OUPDATE = 0x5015;//请求多语言环境
    public final static int MULTI_LANGUAGES_SUBTITLE_SWITCH = 0x5016;
    public final static int MULTI_PROFILES_UPDATE = 0X5027;//多配置参数更新
    public final static int SUBTITLE_TEXT_SIZE_MSG = 0X5021;//字幕大小调节

    /**
     * Posted as a plain SyncVdListMsg, unlike SYNC_OPEN_VIDEO, which is sticky.
     */
    public final static int SYNC_CLOSE_VIDEO = 0x3007;  // 同步关闭视频窗口

    public final static int CONF_MUTE = 0x2004;   // 会议静音切换

    /**
     * Posted sticky in a ShareMsg, as is ADD_ONE_PAGE_NEXT_SHARE, so the two replace each other
     * for late subscribers.
     */
    public final static int ADD_ONE_PAGE_SHARE = 0x3009; //  添加文档

    /**
     * The only code that sendMessage(int) posts sticky; DATA_SHARE_END is a plain post.
     */
    public final static int DATA_SHARE_START = 0x300a; // 开始资料共享

    public final static int SELF_DATA_SHARE_LOSE = 0X300c; //自己终止共享

    public final static int SELF_DATA_SHARE_GET = 0X300d; //自己获得数据共享

    public final static int DATA_SHARE_END = 0x300b; // 结束资料共享


    /**
     * Carried by a sticky ActiveWbMsg with a document id and page. CLOUD_DOC_OPEN_SHARE_MSG uses
     * the same message class and sticky slot.
     */
    public static final int ACTIVE_PAGE_MSG = 0x300e; //选中某一个页面
    /**
     * Not handled by sendMessage(int); sendOnForceLine posts it.
     */
    public static final int ON_FORCE_ONLINE = 0x5003;

    /**
     * Sent in a ShareActionMsg with a boolean; SHARE_ACTION_END carries the presenter-mode flag
     * the same way.
     */
    public static final int SHARE_ACTION_START = 0x5001;//桌面共享，共享开始
    public static final int SHARE_ACTION_END = 0x5002;//桌面共享，共享结束

    /**
     * 人员变化消息， 刷新用户列表界面
     */
    public final static int REFRESH_USER_LIST_UI = 0x6004;
    /**
     * 状态栏显示和隐藏
     */
    public final static int SHOW_STATUS_MENU_TOOLS = 0x5028;
    public final static int SHARE_ACTION_BACKUPS_VIDEO = 0x5012; //共享通知 同步视频本地
    public static final int ON_LASER_REMOVE = 0X5013; //激光笔移除

    /**
     * 设备更新的消息， 如清理某一个设备等, 导致需要重新显示，或者重新改变
     */
    public final static int DEVICE_UPDATE = 0x2006;

    public static final int MICROSOFT_MSG_ONE = 0X5019;//单个文档转换服务器了
    public static final int MICROSOFT_MSG_All = 0x5020;
    public static final int CLOUD_SYNC_MSG = 0x5007;//同步云端文件

    public static final int ON_DOCSHARE_CLOSE = 0x5006;//文档停止分享
    public static final int CLOUD_DOC_OPEN_SHARE_MSG = 0x5008; //云文档打开分享

    public static final int ON_LABEL_COME = 0X5004;

    /**
     * Sent in a DeviceMsg with ActionType.UPDATE by sendDevDisableMsg.
     */
    public static final int DEVICE_DISABLE = 0x4005;
    public static final int ON_KICKED_CONF = 0X5009;
    public static final int DEVICE_VIDEO_CHANGE_RESOLUTION = 0X5010;
    public static final int ADD_ONE_PAGE_NEXT_SHARE = 0X3019;
    public final static int TIPS_MSG = 0x2007;

    /**
     * 开启同步视频
     */
    public final static int SYNC_OPEN_VIDEO = 0x3006;
    public final static int SYNC_MOVE_VIDEO = 0x3008;//同步视频到新的位置， 先关掉原来的

    public final static int XF_MSG = 0x5018;
    /**
     * 字幕翻译消息
     */
    public final static int SUBTITLE_TRANSLATE_CONTENT = 0x5017;

    /**
     * 字幕 显示最近的几条消息
     */
    public final static int SUBTITLE_TRANSLATE_CONTENT_PART = 0x5022;

    /**
     * 字幕对应的语言切换
     */
    public final static int SUBTITLE_LANGUAGE_SWITCHER=0x5023;// 字幕语言切换了

    public final static int SUBTITLE_POS = 0x5024;// 字幕位置布局变化了（全屏 等 ）

    public final static int SUBTITLE_ALIGN = 0x5025; // 字幕对齐方式

    /**
     * 字幕背景
     */
    public final static int SUBTITLE_BACKGROUND = 0x6003;

    /**
     * Posted in a NewChatMsg with the sender and receiver ids.
     */
    public static final int ON_REC_NEW_CHAT_MSG = 0x6001;
    public static final int OPEN_CHAT_PANEL = 0x6002;



}
