package com.ralnoren.dkl.bean.eventbustag;

/**
 * EventBus event: the network came back (true) or went away (false).
 */
public class NetMonitoring {
    private final boolean netStatus;

    public NetMonitoring(boolean netStatus) {
        this.netStatus = netStatus;
    }

    public boolean isNetStatus() {
        return netStatus;
    }
}
