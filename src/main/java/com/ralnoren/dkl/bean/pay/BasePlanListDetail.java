package com.ralnoren.dkl.bean.pay;

import com.ralnoren.dkl.base.BaseBean;

import java.util.List;

/**
 * The plans on offer, and whether the account has paid (1) or not (0).
 */
public class BasePlanListDetail extends BaseBean {
    private int paid;
    private List<PlanOrderDetail> list;

    public int getPaid() {
        return paid;
    }

    public List<PlanOrderDetail> getList() {
        return list;
    }
}
