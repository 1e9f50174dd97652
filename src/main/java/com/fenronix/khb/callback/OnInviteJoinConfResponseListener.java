package com.fenronix.khb.callback;

import com.fenronix.khb.model.ConfInviter;

import java.util.List;

/**
 * 被邀请人的答复: 1 accept, 2 refuse, 4 no such user, 5 unknown, 6 busy; confInviters are the users
 * who answered.
 */
public interface OnInviteJoinConfResponseListener {
    void onResponse(int serverErr, List<ConfInviter> confInviters);
}
