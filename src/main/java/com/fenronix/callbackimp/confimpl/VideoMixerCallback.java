/*
 * Turns a member's list of video devices into VideoDevice objects and hands them to Holder,
 * together with the default device id, as a one-entry map keyed by the client id. The screens get
 * DEVICE_UPDATE only when addVideoDev returns true.
 */
package com.fenronix.callbackimp.confimpl;

import android.util.LongSparseArray;

import com.fenronix.jni.ConfCallback;
import com.fenronix.khb.Holder;
import com.fenronix.khb.controler.InnerMsgManager;
import com.fenronix.khb.entries.VideoDevice;
import com.fenronix.khb.type.MessageType;

import java.util.ArrayList;
import java.util.List;

/**
 * The video part of the engine's conference callbacks: each member's video devices here, the
 * chair-synchronised windows in SyncVideoCallback.
 */
abstract class VideoMixerCallback implements ConfCallback {

    @Override
    public void OnVideoDevices(long clientId, String defaultVdId, String[] vdIds, boolean[] disable) {
        List<VideoDevice> devices = new ArrayList<>();
        // vdIds and disable are parallel; the loop runs over vdIds' length, so disable must be at
        // least as long.
        for (int i = 0; i < vdIds.length; i++) {
            VideoDevice vd = new VideoDevice();
            vd.setId(vdIds[i]);
            vd.setClientId(clientId);
            vd.setDisable(disable[i]);
            devices.add(vd);
        }
        LongSparseArray<List<VideoDevice>> byClient = new LongSparseArray<>();
        byClient.put(clientId, devices);
        if (Holder.getInstance().addVideoDev(defaultVdId, byClient)) {
            InnerMsgManager.sendMessage(MessageType.DEVICE_UPDATE);
        }
    }
}
