package com.fenronix.khb.controler;

import com.fenronix.khb.Holder;

/**
 * 操作条件判断
 */
public class ConditionManager {
    /**
     * Whether the chair may direct the others' video now: not while the layout follows another
     * member's share (graph sync on and someone else sharing).
     */
    public static boolean canCompereWield() {
        Holder holder = Holder.getInstance();
        return !(holder.isSharing() && holder.getConf().getConfDesc().isSyncGraph() && !holder.selfIsSharing());
    }
}
