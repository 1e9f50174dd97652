package com.ralnoren.dkl.bean.pay;

import com.ralnoren.dkl.base.BaseBean;

/**
 * One plan: its type (the id an order names), name, price in yuan, duration and paid (1) or not (0).
 */
public class PlanOrderDetail extends BaseBean {
    private String type;
    private String name;
    private int price;
    private String duration;
    private int paid;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public String getDuration() {
        return duration;
    }

    public int getPaid() {
        return paid;
    }
}
