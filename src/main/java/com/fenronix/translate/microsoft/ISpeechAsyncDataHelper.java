/*
 * Holds one process-wide recognition client. init stores the context and settings. send stops any
 * running client and, unless told to stop, creates a new one for the chosen language. sendData
 * forwards audio frames while a client exists, and release stops it and drops the stored context
 * and settings.
 */
package com.fenronix.translate.microsoft;

import android.app.Activity;
import android.content.Context;

import com.fenronix.callbackimp.audioimpl.model.MAudioRawData;
import com.microsoft.cognitiveservices.speechrecognition.DataRecognitionClient;
import com.microsoft.cognitiveservices.speechrecognition.SpeechRecognitionServiceFactory;

/**
 * 微软语音识别: feeds the engine's microphone frames to a data recognition client, started in
 * Chinese or English by send(...) and stopped by send(STOP) or stop().
 */
public class ISpeechAsyncDataHelper {
    private static ISpeechAsyncDataHelper sInstance;
    private Context mContext;
    private ISpeechSettings mSettings;
    private DataRecognitionClient mClient;

    public static synchronized ISpeechAsyncDataHelper getInstance() {
        if (sInstance == null) {
            sInstance = new ISpeechAsyncDataHelper();
        }
        return sInstance;
    }

    /** engineAudio: the audio comes as frames from the engine, not from the microphone. */
    public void init(Context context, ISpeechSettings settings, boolean engineAudio) {
        mContext = context;
        mSettings = settings;
    }

    public void send(SpeechInstruct instruct) {
        stop();
        // Before init or after release mSettings is null, so send only stops.
        if (instruct == SpeechInstruct.STOP || mSettings == null) return;
        // Any instruction other than CHINESE, which here can only be ENGLISH, selects en-US.
        String language = instruct == SpeechInstruct.CHINESE ? "zh-CN" : "en-US";
        if (mSettings.statusListener != null) mSettings.statusListener.onLanguageChange(language);
        // The stored context must be an Activity, or this cast throws.
        mClient = SpeechRecognitionServiceFactory.createDataClient((Activity) mContext, mSettings.mode, language,
                mSettings.events, mSettings.primaryKey);
    }

    public boolean isStart() {
        return mClient != null;
    }

    public void sendData(MAudioRawData data) {
        // Frames that arrive while no client exists are dropped.
        if (mClient != null) mClient.sendAudio(data.getPframe(), data.getPframe().length);
    }

    public void stop() {
        if (mClient != null) {
            // endAudio is called before the reference is cleared, so isStart returns false right
            // after.
            mClient.endAudio();
            mClient = null;
        }
    }

    public void release() {
        stop();
        mContext = null;
        mSettings = null;
    }
}
