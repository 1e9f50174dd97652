/*
 * Wraps one microphone frame; the byte array is stored and returned uncopied.
 */
package com.fenronix.callbackimp.audioimpl.model;

/**
 * 一帧麦克风音频
 */
public class MAudioRawData {
    private final byte[] pframe;

    public MAudioRawData(byte[] pframe) {
        this.pframe = pframe;
    }

    public byte[] getPframe() {
        return pframe;
    }
}
