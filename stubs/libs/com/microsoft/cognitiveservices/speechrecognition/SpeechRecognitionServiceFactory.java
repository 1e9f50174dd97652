/*
 * Stand-in for the Microsoft speech SDK's client factory: no service is called (see
 * DataRecognitionClient for the rule that turns audio into text).
 */
package com.microsoft.cognitiveservices.speechrecognition;

import android.app.Activity;

public class SpeechRecognitionServiceFactory {
    public static DataRecognitionClient createDataClient(Activity activity, SpeechRecognitionMode mode, String language,
                                                         ISpeechRecognitionServerEvents events, String primaryKey) {
        DataRecognitionClient client = new DataRecognitionClient(events);
        events.onAudioEvent(true);
        return client;
    }
}
