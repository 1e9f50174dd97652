/*
 * Holds the values that ISpeechAsyncDataHelper.send reads when it creates a client: mode, events,
 * primaryKey and the status listener. The fields are package-private so that helper reads them
 * directly; the setters are the only public way in.
 */
package com.fenronix.translate.microsoft;

import com.microsoft.cognitiveservices.speechrecognition.ISpeechRecognitionServerEvents;
import com.microsoft.cognitiveservices.speechrecognition.SpeechRecognitionMode;

/**
 * 微软识别器设置
 */
public class ISpeechSettings {
    String language;
    ISpeechRecognitionServerEvents events;
    OnRecognizerStatusListener statusListener;
    /**
     * Passed as the service key when a client is created.
     */
    String primaryKey;
    SpeechRecognitionMode mode;

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setiSpeechRecognitionServerEvents(ISpeechRecognitionServerEvents events) {
        this.events = events;
    }

    public void setOnRecognizerStatusListener(OnRecognizerStatusListener listener) {
        this.statusListener = listener;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public void setSpeechRecognitionMode(SpeechRecognitionMode mode) {
        this.mode = mode;
    }
}
