/*
 * KhbAgent forwards the engine's conference, sender and reason unchanged.
 */
package com.fenronix.khb.callback;

/**
 * 邀请人取消了邀请
 */
public interface OnCancelInviteListener {
    void onCancelInvite(long confId, long senderId, int reason);
}
