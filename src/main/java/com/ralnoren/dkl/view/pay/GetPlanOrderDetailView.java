/*
 * Success delivers a PlanOrderDetail; failures come through BasePayView.onError.
 */
package com.ralnoren.dkl.view.pay;

import com.ralnoren.dkl.bean.pay.PlanOrderDetail;

public interface GetPlanOrderDetailView extends BasePayView {
    void onSuccess(PlanOrderDetail detail);
}
