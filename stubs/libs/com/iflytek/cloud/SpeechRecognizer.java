/*
 * Stand-in for the iFlytek MSC SDK's dictation recogniser, fed with audio (audio_source -1); no
 * service is called. Rule: the audio bytes are read as UTF-8 text. Non-empty frames add to the
 * utterance; an empty frame ends it: the text comes as the final result, then end of speech.
 */
package com.iflytek.cloud;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    private final Map<String, String> params = new HashMap<>();
    private final ByteArrayOutputStream utterance = new ByteArrayOutputStream();
    private RecognizerListener listener;
    private int sn;

    public static SpeechRecognizer createRecognizer(Context context, InitListener initListener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (initListener != null) initListener.onInit(0);
        return recognizer;
    }

    /** "params" with a null value clears every parameter. */
    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            params.clear();
        } else {
            params.put(key, value);
        }
        return true;
    }

    public int startListening(RecognizerListener listener) {
        if (!"-1".equals(params.get("audio_source"))) {
            return 20006; // no microphone here: audio must be written
        }
        this.listener = listener;
        utterance.reset();
        listener.onBeginOfSpeech();
        return 0;
    }

    public int writeAudio(byte[] buffer, int offset, int length) {
        if (listener == null) return 20017;
        if (length > 0) {
            utterance.write(buffer, offset, length);
            return 0;
        }
        RecognizerListener l = listener;
        listener = null;
        String text = new String(utterance.toByteArray(), Charset.forName("UTF-8"));
        utterance.reset();
        try {
            JSONObject word = new JSONObject().put("w", text);
            JSONObject json = new JSONObject().put("sn", ++sn).put("ls", true)
                    .put("ws", new org.json.JSONArray().put(new JSONObject().put("cw", new org.json.JSONArray().put(word))));
            l.onResult(new RecognizerResult(json.toString()), true);
        } catch (Exception e) {
            l.onError(new SpeechError(10109, e.toString()));
        }
        l.onEndOfSpeech();
        return 0;
    }

    public void stopListening() {
        listener = null;
    }

    public void cancel() {
        listener = null;
        utterance.reset();
    }

    public boolean destroy() {
        cancel();
        return true;
    }
}
