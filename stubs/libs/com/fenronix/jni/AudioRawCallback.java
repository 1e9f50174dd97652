/*
 * Stand-in for the native engine's raw-audio callback interface: receives the microphone frames
 * the engine captures, on the capturing thread.
 */
package com.fenronix.jni;

public interface AudioRawCallback {
    void OnAudioRawData(byte[] frame, int length);
}
