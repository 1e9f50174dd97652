/*
 * Constants naming the width, height and bitrate values inside the Bundle of a resolution-change
 * ExtrasMsg. Sender and receiver must use the same keys.
 */
package com.fenronix.khb.msg;

/**
 * Bundle keys of the resolution-change ExtrasMsg (MessageType.DEVICE_VIDEO_CHANGE_RESOLUTION).
 */
public class ExtrasMsgKey {
    public static final String DEVICE_VIDEO_CHANGE_RESOLUTION_WIDTH = "device_video_change_resolution_width";
    public static final String DEVICE_VIDEO_CHANGE_RESOLUTION_HEIGHT = "device_video_change_resolution_height";
    public static final String DEVICE_VIDEO_CHANGE_RESOLUTION_BITRATE = "device_video_change_resolution_bitrate";
}
