/*
 * Handles the recognition service's callbacks for this user's speech. Partial text goes straight
 * to InnerMsgManager. A final result is sent through ConfRequest in the source language from
 * settings, translated by SubtitleTranslator into the stored target languages, and posted as a
 * message. Errors are only logged.
 */
package com.fenronix.translate.microsoft;

import com.fenronix.jni.ConfRequest;
import com.fenronix.khb.Holder;
import com.fenronix.khb.controler.InnerMsgManager;
import com.fenronix.khb.utils.KhbLog;
import com.fenronix.translate.translator.SubtitleTranslator;
import com.fenronix.xview.utils.AppDataUtils;
import com.fenronix.xview.utils.SPUtil;
import com.microsoft.cognitiveservices.speechrecognition.ISpeechRecognitionServerEvents;
import com.microsoft.cognitiveservices.speechrecognition.RecognitionResult;

import java.io.UnsupportedEncodingException;

/**
 * 微软识别事件: the stream starting tells the status listener; a partial result shows as this user's passing subtitle (20505); a final one shows
 * (20504), goes to the others as text and is translated.
 */
public class ISpeechAsyncEventsIml implements ISpeechRecognitionServerEvents {
    /**
     * Set separately from the listener in ISpeechSettings; only onAudioEvent uses it.
     */
    private OnRecognizerStatusListener mListener;

    public void setOnRecognizerStatusListener(OnRecognizerStatusListener listener) {
        mListener = listener;
    }

    private static String selfId() {
        // Holder's current user id as a string; it is the speaker of every message and translation
        // sent from here.
        return String.valueOf(Holder.getInstance().getSelf().getId());
    }

    @Override
    public void onPartialResponseReceived(String text) {
        InnerMsgManager.sendRecMsg(selfId(), text, 20505);
    }

    @Override
    public void onFinalResponseReceived(RecognitionResult result) {
        // Empty results and an empty top text are ignored; only the first result is used.
        if (result.Results.length == 0 || result.Results[0].DisplayText.isEmpty()) return;
        String text = result.Results[0].DisplayText;
        android.content.Context ctx = Holder.getInstance().getContext();
        String src = AppDataUtils.transSrcLanguage(SPUtil.getMultiLanguages(ctx));
        try {
            // The length is counted in UTF-8 bytes, not characters, so each Chinese character
            // counts as three.
            ConfRequest.getInstance().SendAudioText(0L, src, true, text, text.getBytes("utf-8").length);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        SubtitleTranslator.getInstance().translate(SubtitleTranslator.MODE_COMPLETE, src,
                SPUtil.getMultiTargetLanguages(ctx), false, false, text, selfId());
        InnerMsgManager.sendRecMsg(selfId(), text, 20504);
    }

    @Override
    public void onAudioEvent(boolean recording) {
        // Only the start of recording is reported; recording that stops is ignored.
        if (recording && mListener != null) mListener.onStartSpeech();
    }

    @Override
    public void onError(int code, String message) {
        KhbLog.e("speech recognition error " + code + ": " + message);
    }
}
