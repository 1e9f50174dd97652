/*
 * Gets each received invite, packed by KhbAgent into a ConfSrcInviter.
 */
package com.fenronix.khb.callback;

import com.fenronix.khb.model.ConfSrcInviter;

/**
 * 收到入会邀请
 */
public interface OnRecvConfInviteListener {
    void onRecvConfInvite(ConfSrcInviter confSrcInviter);
}
