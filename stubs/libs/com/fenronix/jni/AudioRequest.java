/*
 * Stand-in for the native engine's audio interface: no audio device. It keeps the raw-audio
 * callbacks and the loudspeaker state; capture(frame) plays the part of the microphone and hands
 * a frame to every callback.
 */
package com.fenronix.jni;

import java.util.ArrayList;
import java.util.List;

public class AudioRequest {
    private static AudioRequest sInstance;
    private final List<AudioRawCallback> callbacks = new ArrayList<>();
    private boolean speakerMuted;

    public static synchronized AudioRequest getInstance() {
        if (sInstance == null) {
            sInstance = new AudioRequest();
        }
        return sInstance;
    }

    public synchronized void addCallback(AudioRawCallback callback) {
        callbacks.add(callback);
    }

    public synchronized void MuteSpeaker(long confId, long userId, boolean mute) {
        speakerMuted = mute;
    }

    /** A captured microphone frame. */
    public void capture(byte[] frame) {
        List<AudioRawCallback> list;
        synchronized (this) {
            list = new ArrayList<>(callbacks);
        }
        for (AudioRawCallback cb : list) {
            cb.OnAudioRawData(frame, frame.length);
        }
    }
}
