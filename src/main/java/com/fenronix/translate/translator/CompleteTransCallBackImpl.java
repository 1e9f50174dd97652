/*
 * Turns a translation service reply into a subtitle message. The message type is fixed at
 * construction, so a subclass can reuse the parsing with its own type. Failures and unreadable
 * replies are only logged.
 */
package com.fenronix.translate.translator;

import android.os.Bundle;

import com.fenronix.khb.controler.InnerMsgManager;
import com.fenronix.khb.ui.host.KhbActivity;
import com.fenronix.khb.utils.KhbLog;
import com.fenronix.network.NetCallBack;

import org.json.JSONObject;

/**
 * 整句翻译结果: the service answers {"srcText": ..., "tgtText": ...}; the pair goes to the subtitles
 * (20503) with the speaker's uid (the request's tag).
 */
public class CompleteTransCallBackImpl implements NetCallBack {
    private final int mMsgType;

    public CompleteTransCallBackImpl() {
        this(20503);
    }

    protected CompleteTransCallBackImpl(int msgType) {
        mMsgType = msgType;
    }

    @Override
    public void onSuccess(String tag, String response) {
        try {
            JSONObject json = new JSONObject(response);
            Bundle b = new Bundle();
            b.putString(KhbActivity.MULTI_LANGUAGES_SUBTITLE_UPDATE_UID, tag);
            // optString gives an empty string for a missing field, so a reply without tgtText
            // still posts, with empty target text.
            b.putString(KhbActivity.MULTI_LANGUAGES_SUBTITLE_UPDATE_SRCTEXT, json.optString("srcText"));
            b.putString(KhbActivity.MULTI_LANGUAGES_SUBTITLE_UPDATE_TARGETTEXT, json.optString("tgtText"));
            InnerMsgManager.sendMessage(mMsgType, b, false);
        } catch (Exception e) {
            // Non-JSON text, such as an HTML error page, ends up here, and nothing is posted.
            KhbLog.e("translation reply not understood: " + response);
        }
    }

    @Override
    public void onFail(String tag, String error) {
        KhbLog.e("translation failed: " + error);
    }
}
