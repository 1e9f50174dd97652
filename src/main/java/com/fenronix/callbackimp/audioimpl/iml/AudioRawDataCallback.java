package com.fenronix.callbackimp.audioimpl.iml;

import com.fenronix.callbackimp.audioimpl.model.MAudioRawData;
import com.fenronix.jni.AudioRawCallback;
import com.fenronix.translate.mananger.SpeechDataManager;

import java.util.Arrays;

/**
 * Hands the engine's microphone frames to the speech recogniser in use.
 */
public class AudioRawDataCallback implements AudioRawCallback {
    @Override
    public void OnAudioRawData(byte[] frame, int length) {
        SpeechDataManager.getInstance().sendData(new MAudioRawData(Arrays.copyOf(frame, length)));
    }
}
