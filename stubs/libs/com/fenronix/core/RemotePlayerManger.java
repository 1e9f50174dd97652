/*
 * Stand-in for the native engine's manager of remote video renderers: keeps one VideoPlayer per
 * remote device id.
 */
package com.fenronix.core;

import java.util.HashMap;
import java.util.Map;

public class RemotePlayerManger {
    private static RemotePlayerManger sInstance;
    private final Map<String, VideoPlayer> players = new HashMap<>();

    public static synchronized RemotePlayerManger getInstance() {
        if (sInstance == null) {
            sInstance = new RemotePlayerManger();
        }
        return sInstance;
    }

    public synchronized void addRemoteSurfaceView(String vdId, VideoPlayer player) {
        players.put(vdId, player);
    }

    public synchronized void removeRemoteSurfaceView(String vdId) {
        VideoPlayer p = players.remove(vdId);
        if (p != null) p.stop();
    }

    public synchronized void removeAllRemoteSurfaceView() {
        for (VideoPlayer p : players.values()) p.stop();
        players.clear();
    }

    public synchronized void release() {
        removeAllRemoteSurfaceView();
    }
}
