/*
 * Stand-in for the Microsoft speech SDK's data recognition client. Rule: the audio bytes are read
 * as UTF-8 text. Each non-empty buffer adds to the utterance and reports it as a partial result;
 * an empty buffer, or endAudio, ends the utterance and reports it as the final result.
 */
package com.microsoft.cognitiveservices.speechrecognition;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

public class DataRecognitionClient {
    private final ISpeechRecognitionServerEvents events;
    private final ByteArrayOutputStream utterance = new ByteArrayOutputStream();

    DataRecognitionClient(ISpeechRecognitionServerEvents events) {
        this.events = events;
    }

    public void sendAudio(byte[] buffer, int length) {
        if (length > 0) {
            utterance.write(buffer, 0, length);
            events.onPartialResponseReceived(text());
        } else {
            finish();
        }
    }

    public void endAudio() {
        if (utterance.size() > 0) finish();
        events.onAudioEvent(false);
    }

    private String text() {
        return new String(utterance.toByteArray(), Charset.forName("UTF-8"));
    }

    private void finish() {
        RecognitionResult result = new RecognitionResult();
        RecognizedPhrase phrase = new RecognizedPhrase();
        phrase.DisplayText = text();
        result.Results = new RecognizedPhrase[]{phrase};
        utterance.reset();
        events.onFinalResponseReceived(result);
    }
}
