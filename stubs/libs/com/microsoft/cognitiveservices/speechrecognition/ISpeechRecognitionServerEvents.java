/*
 * Stand-in for the Microsoft speech SDK's event interface: what a recognition client reports.
 */
package com.microsoft.cognitiveservices.speechrecognition;

public interface ISpeechRecognitionServerEvents {
    void onPartialResponseReceived(String text);

    void onFinalResponseReceived(RecognitionResult result);

    void onError(int code, String message);

    /** true: the client takes audio. */
    void onAudioEvent(boolean recording);
}
