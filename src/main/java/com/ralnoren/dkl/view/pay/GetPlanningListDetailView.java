/*
 * Gets a BasePlanListDetail on success; failures arrive through the inherited onError.
 */
package com.ralnoren.dkl.view.pay;

import com.ralnoren.dkl.bean.pay.BasePlanListDetail;

public interface GetPlanningListDetailView extends BasePayView {
    void onSuccess(BasePlanListDetail detail);
}
