/*
 * Key-value storage over three SharedPreferences files named by USER_INFO, MES_NOTIFY and CONF.
 * Each method opens its file by name, reads with a fixed default when the key is missing, and
 * writes through apply. The new value is visible to readers at once, and the disk write happens in
 * the background. Savers and getters stay in sync only through matching literal keys and file
 * names, and the same key can mean different things in different files. The three names are
 * public, static and not final, so reassigning one changes the file that every method using it
 * reads and writes.
 */
package com.ralnoren.dkl.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralnoren.dkl.bean.common.ServerBean;
import com.ralnoren.dkl.bean.common.UserInfoBean;
import com.ralnoren.dkl.bean.setting.MesNotifyBean;

import java.util.Map;
import java.util.Set;

public class SpUtils {
    public static String USER_INFO = "userInfo";
    public static String MES_NOTIFY = "mes_notify";
    public static String CONF = "conf";

    public static void saveUserInfo(Context mContext, Map<String, String> info) {
        // Mode 0 is the same as Context.MODE_PRIVATE, used in the Object overload.
        SharedPreferences sp = mContext.getSharedPreferences(USER_INFO, 0);
        SharedPreferences.Editor editor = sp.edit();
        for (Map.Entry<String, String> stringStringEntry : info.entrySet()) {
            LogUtils.e(stringStringEntry.getKey() + "===" + stringStringEntry.getValue());
            // A null value is skipped, so the earlier stored value for that key stays in place
            // instead of being removed.
            if (stringStringEntry.getValue() != null) editor.putString(stringStringEntry.getKey(), stringStringEntry.getValue());
        }
        editor.apply();
    }

    public static void saveUserInfo(Context context, String key, Object object) {
        SharedPreferences spf = context.getSharedPreferences(USER_INFO,
                Context.MODE_PRIVATE);


        SharedPreferences.Editor editor = spf.edit();
        // With a null key, or a value of any type not listed, nothing is written and apply commits
        // an empty edit. For example, a Double is ignored without any error.
        if (key != null) {
            if (object instanceof Integer) {
                editor.putInt(key, (Integer) object);
            } else if (object instanceof Long) {
                editor.putLong(key, (Long) object);
            } else if (object instanceof Boolean) {
                editor.putBoolean(key, (Boolean) object);
            } else if (object instanceof Float) {
                editor.putFloat(key, (Float) object);
            } else if (object instanceof Set) {
                // The cast is unchecked, so the stored set must contain only Strings.
                editor.putStringSet(key, (Set<String>) object);
            } else if (object instanceof String) {
                editor.putString(key, String.valueOf(object));
            }
        }
        editor.apply();
    }

    /**
     * 获取保存的用户信息
     */
    public static UserInfoBean getUserInfo(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences(USER_INFO, 0);
        UserInfoBean bean = new UserInfoBean();
        // Keys must match how they were saved, including "selfConf" and "confName", which differ
        // from the bean's field names. Each missing string reads as empty.
        bean.setUid(sp.getString("uid", ""));
        bean.setMobile(sp.getString("mobile", ""));
        bean.setNickname(sp.getString("nickname", ""));
        bean.setEmail(sp.getString("email", ""));
        bean.setFace(sp.getString("face", ""));
        bean.setSelf_conf(sp.getString("selfConf", ""));
        bean.setConf_name(sp.getString("confName", ""));
        bean.setNormal_password(sp.getString("normal_password", ""));
        bean.setAudio_auto_link(sp.getString("audio_auto_link", ""));
        bean.setAuto_silence(sp.getString("auto_silence", ""));
        bean.setAuto_camera_on(sp.getString("auto_camera_on", ""));
        bean.setShow_conf_duration(sp.getString("show_conf_duration", ""));
        bean.setBeauty_camera(sp.getString("beauty_camera", ""));
        bean.setCompany_name(sp.getString("company_name", ""));
        bean.setPremium(sp.getString("premium", ""));
        bean.setRole(sp.getString("role", ""));
        // is_owner is read with getInt, which throws ClassCastException if the key was stored as a
        // String, for example through the Map overload. It must be saved as an Integer.
        bean.setIs_owner(sp.getInt("is_owner", 0));
        return bean;
    }

    public static String getToken(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences(USER_INFO, 0);
        // Empty both when no token was ever stored and after clearToken.
        return sp.getString("token", "");
    }

    public static void savePrivateConfPassword(Context mContext, String password) {
        SharedPreferences sp = mContext.getSharedPreferences(USER_INFO, 0);
        SharedPreferences.Editor editor = sp.edit();
        // getUserInfo reads this same key into the bean's normal password field.
        editor.putString("normal_password", password);
        editor.apply();
    }

    public static String getPrivateConfPassword(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences(USER_INFO, 0);
        return sp.getString("normal_password", "");
    }

    public static void saveCurrentContactID(Context mContext, String contactID) {
        SharedPreferences sp = mContext.getSharedPreferences(MES_NOTIFY, 0);
        SharedPreferences.Editor editor = sp.edit();
        // Stored in the MES_NOTIFY file, not with the user data.
        editor.putString("contact_id", contactID);
        editor.apply();
    }

    public static String getCurrentContactID(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences(MES_NOTIFY, 0);
        return sp.getString("contact_id", "");
    }

    public static void saveMesNotify(Context mContext, boolean mesNotify, boolean shake, boolean voice, boolean showContact) {
        SharedPreferences sp = mContext.getSharedPreferences(MES_NOTIFY, 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("mesNotify", mesNotify);
        editor.putBoolean("shake", shake);
        editor.putBoolean("voice", voice);
        editor.putBoolean("showContact", showContact);
        editor.apply();
    }

    public static MesNotifyBean getMesNotify(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences(MES_NOTIFY, 0);
        MesNotifyBean bean = new MesNotifyBean();
        // Every flag reads as false until saveMesNotify has run once.
        bean.setMesNotify(sp.getBoolean("mesNotify", false));
        bean.setShake(sp.getBoolean("shake", false));
        bean.setVoice(sp.getBoolean("voice", false));
        bean.setShowContact(sp.getBoolean("showContact", false));
        return bean;
    }

    public static void clearToken(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences(USER_INFO, 0);
        SharedPreferences.Editor editor = sp.edit();
        // Writes an empty string instead of removing the key, which getToken cannot tell apart
        // from a missing token.
        editor.putString("token", "");
        editor.apply();
    }

    public static void saverServerPort(Context mContext, String serverUrl, String port) {
        SharedPreferences sp = mContext.getSharedPreferences(USER_INFO, 0);
        SharedPreferences.Editor editor = sp.edit();
        // The same "server" and "port" keys are used in the CONF file by saverConfServerPort. The
        // two pairs stay separate only because the files differ.
        editor.putString("server", serverUrl);
        editor.putString("port", port);
        editor.apply();
    }

    public static ServerBean getServerPort(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences(USER_INFO, 0);
        ServerBean bean = new ServerBean();
        // Unset values fall back to a built-in host and port 80, while getConfServerPort falls
        // back to empty strings.
        bean.setServerUrl(sp.getString("server", "video.example"));
        bean.setPort(sp.getString("port", "80"));
        return bean;
    }


    public static void saverConfServerPort(Context mContext, String serverUrl, String port) {
        SharedPreferences sp = mContext.getSharedPreferences(CONF, 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("server", serverUrl);
        editor.putString("port", port);
        editor.apply();
    }

    public static ServerBean getConfServerPort(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences(CONF, 0);
        ServerBean bean = new ServerBean();
        bean.setServerUrl(sp.getString("server", ""));
        bean.setPort(sp.getString("port", ""));
        return bean;
    }


    public static void saveLocalContact(Context mContext, String localContact) {
        SharedPreferences sp = mContext.getSharedPreferences(CONF, 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("localContact", localContact);
        editor.apply();
    }

    public static String getLocalContact(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences(CONF, 0);
        // Empty when nothing has been saved.
        return sp.getString("localContact", "");
    }

    /**
     * 添加新的字符串
     */
    public static void addString(Context context, String key, String value) {
        // The generic string and int helpers share the MES_NOTIFY file with keys such as
        // contact_id, mesNotify, language and apkUrl. Passing one of those names overwrites that
        // setting.
        SharedPreferences sp = context.getSharedPreferences(MES_NOTIFY, 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getString(Context mContext, String key) {
        SharedPreferences sp = mContext.getSharedPreferences(MES_NOTIFY, 0);
        return sp.getString(key, "");
    }

    public static void addInt(Context context, String key, int value) {
        SharedPreferences sp = context.getSharedPreferences(MES_NOTIFY, 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static int getInt(Context mContext, String key) {
        SharedPreferences sp = mContext.getSharedPreferences(MES_NOTIFY, 0);
        // A missing key and a stored 0 both return 0. A key stored as a String throws
        // ClassCastException here.
        return sp.getInt(key, 0);
    }

    public static void saveLocalLanguage(Context context, String value) {
        SharedPreferences sp = context.getSharedPreferences(MES_NOTIFY, 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("language", value);
        editor.apply();
    }

    public static String getLocalLanguage(Context context) {
        SharedPreferences sp = context.getSharedPreferences(MES_NOTIFY, 0);
        // Empty means no language has been saved.
        return sp.getString("language", "");
    }

    /**
     * 获取保存的最新版本的Url
     */

    public static String getApkUrl(Context context) {
        SharedPreferences sp = context.getSharedPreferences(MES_NOTIFY, 0);
        // Empty until setApkUrl has stored a value.
        return sp.getString("apkUrl", "");
    }

    public static void setApkUrl(Context context, String url) {
        SharedPreferences sp = context.getSharedPreferences(MES_NOTIFY, 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("apkUrl", url);
        editor.apply();
    }
}
