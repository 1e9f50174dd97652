/*
 * Stand-in for the native engine's camera list: the device's cameras as android.hardware.Camera
 * reports them; null when it has none.
 */
package com.fenronix.core;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;

public class VideoCaptureDevInfo {
    public List<VideoCaptureDevice> deviceList = new ArrayList<>();
    private String defaultDevName;

    public static class VideoCaptureDevice {
        public String deviceUniqueName;
    }

    public static VideoCaptureDevInfo CreateVideoCaptureDevInfo() {
        int n = Camera.getNumberOfCameras();
        if (n == 0) {
            return null;
        }
        VideoCaptureDevInfo info = new VideoCaptureDevInfo();
        for (int i = 0; i < n; i++) {
            VideoCaptureDevice d = new VideoCaptureDevice();
            d.deviceUniqueName = "Camera " + i;
            info.deviceList.add(d);
        }
        return info;
    }

    public void SetDefaultDevName(String name) {
        defaultDevName = name;
    }
}
