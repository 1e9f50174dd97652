/*
 * Sends text to the HTTP translation service through two AsyncContro workers, one for partial and
 * one for complete subtitles. Each worker reports to its own NetCallBack. rigister sets both
 * callbacks, and translate builds the URL and JSON body from AppDataUtils and posts on the worker
 * matching the mode.
 */
package com.fenronix.translate.translator;

import android.text.TextUtils;

import com.fenronix.network.AsyncContro;
import com.fenronix.network.NetCallBack;
import com.fenronix.xview.utils.AppDataUtils;

public class SubtitleTranslator {
    private NetCallBack mPartTransCallBack;
    private NetCallBack mCompleteTransCallBack;


    private static SubtitleTranslator mInstance;

    private AsyncContro partTranslator = new AsyncContro();
    private AsyncContro completeTranslator = new AsyncContro();

    /**
     * A mode other than these two makes translate send nothing.
     */
    public static int MODE_PART = 0x01;
    public static int MODE_COMPLETE = 0x02;

    private SubtitleTranslator() {
    }

    public static SubtitleTranslator getInstance() {
        if (mInstance == null)
            mInstance = new SubtitleTranslator();
        return mInstance;
    }

    public void rigister(NetCallBack part, NetCallBack complete) {
        setPartTranslatorCall(part);
        setCompleteTranslatorCall(complete);
    }

    public void setPartTranslatorCall(NetCallBack partTransCallBack) {
        this.mPartTransCallBack = partTransCallBack;
        partTranslator.setCall(mPartTransCallBack);
    }

    public void setCompleteTranslatorCall(NetCallBack completeTransCallBack) {
        this.mCompleteTransCallBack = completeTransCallBack;
        completeTranslator.setCall(mCompleteTransCallBack);
    }

    public void translate(int mode, String srcLanguage, String targetLanguage, boolean tts, boolean ttsDown, String msg, String text) {
        // Identical languages force English as the target: zh to zh becomes zh to en, while en to
        // en stays en to en.
        if (TextUtils.equals(srcLanguage,targetLanguage)){
            targetLanguage = "en";
        }

        String url = AppDataUtils.getMultilingualTransleUrl();
        String param = AppDataUtils.getMultilingualTransleUrlParams(srcLanguage, targetLanguage, msg, tts, ttsDown);

        if (mode == MODE_PART){
            // The last argument is the caller's text parameter, which IflyRecogn fills with the
            // user id rather than the message.
            partTranslator.startAsync("POST",url,param,text);
        }else if (mode == MODE_COMPLETE){
            completeTranslator.startAsync("POST",url,param,text);
        }
    }

    public void unRigister(){
        // The next getInstance builds a fresh instance with new workers and no callbacks until
        // rigister runs again.
        mInstance=null;
    }
}
