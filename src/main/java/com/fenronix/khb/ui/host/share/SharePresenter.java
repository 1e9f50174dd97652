package com.fenronix.khb.ui.host.share;

import com.fenronix.khb.Holder;

/**
 * 共享按钮状态, from who shares and whether sharing needs the share right.
 */
public class SharePresenter {
    public enum ShareBtnType {
        /** nobody shares: start a share */
        NORMAL_GREEN,
        /** another member shares: take it over */
        SHARING_GREEN,
        /** this user shares: stop it */
        CLOSE_RED,
        /** sharing is locked and this user lacks the right: apply for it */
        APPLY_RED,
        /** applied, waiting for the right */
        APPLY_BLUE
    }

    public ShareBtnType getShareBtnType() {
        Holder holder = Holder.getInstance();
        if (holder.selfIsSharing()) {
            return ShareBtnType.CLOSE_RED;
        }
        if (holder.shareNeedApprove() && !holder.selfHaveShareRight() && !holder.selfIsChair()) {
            return ShareBtnType.APPLY_RED;
        }
        return holder.isSharing() ? ShareBtnType.SHARING_GREEN : ShareBtnType.NORMAL_GREEN;
    }
}
