package com.fenronix.callbackimp.confimpl;

/**
 * The level of the conference callbacks between the video part and the conference information;
 * invites themselves come to KhbAgent through the engine's client callback, since they arrive
 * outside a conference too.
 */
abstract class ConfInviteCallback extends SyncVideoCallback {
}
