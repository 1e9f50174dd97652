/*
 * Issues the payment requests through ApiRequest, each to its own callback set at construction.
 * The Alipay and WeChat requests take the same five arguments and both answer with PrePayInfo, but
 * to separate callbacks.
 */
package com.ralnoren.dkl.model;

import com.ralnoren.dkl.api.ApiManager;
import com.ralnoren.dkl.presenter.CommonInterfaceList;

/**
 * The pay requests for PayPresenter; only "ok" answers reach onNext (a refusal such as
 * ERROR_UNPAID goes to onError).
 */
public class PayModel {
    private final CommonInterfaceList.GetAliPayInfoInterface getAliPayInfoInterface;
    private final CommonInterfaceList.GetWeChatPayInfoInterface getWeChatPayInfoInterface;
    private final CommonInterfaceList.GetPayBackInfoInterface getPayBackInfoInterface;
    private final CommonInterfaceList.GetPlanningListDetailInterface getPlanningListDetailInterface;
    /**
     * The plan list and a single plan use different answer types, BasePlanListDetail and
     * PlanOrderDetail, and so have separate callbacks.
     */
    private final CommonInterfaceList.GetPlanOrderDetailInterface getPlanOrderDetailInterface;

    /**
     * Each parameter has a distinct interface type, even the two that answer with PrePayInfo, so
     * the compiler rejects a swapped argument.
     */
    public PayModel(CommonInterfaceList.GetAliPayInfoInterface getAliPayInfoInterface,
                    CommonInterfaceList.GetWeChatPayInfoInterface getWeChatPayInfoInterface,
                    CommonInterfaceList.GetPayBackInfoInterface getPayBackInfoInterface,
                    CommonInterfaceList.GetPlanningListDetailInterface getPlanningListDetailInterface,
                    CommonInterfaceList.GetPlanOrderDetailInterface getPlanOrderDetailInterface) {
        this.getAliPayInfoInterface = getAliPayInfoInterface;
        this.getWeChatPayInfoInterface = getWeChatPayInfoInterface;
        this.getPayBackInfoInterface = getPayBackInfoInterface;
        this.getPlanningListDetailInterface = getPlanningListDetailInterface;
        this.getPlanOrderDetailInterface = getPlanOrderDetailInterface;
    }

    /**
     * uid, sign, total_fee and amount go out, by position, as body, detail, total_fee and
     * product_id.
     */
    public void getAliPayInfo(String token, String uid, String sign, int total_fee, int amount) {
        ApiRequest.send(ApiManager.getApiService().getAlipayInfo(token, uid, sign, total_fee, amount), getAliPayInfoInterface);
    }

    public void getWeChatPayInfo(String token, String uid, String sign, int total_fee, int amount) {
        // Uses the same positional mapping as getAliPayInfo. total_fee and amount are ints, so no
        // fractional value can be sent.
        ApiRequest.send(ApiManager.getApiService().getWeChatPayInfo(token, uid, sign, total_fee, amount), getWeChatPayInfoInterface);
    }

    public void getPayBackInfo(String token) {
        // Only the token goes out, and the status-checked answer arrives as a VipPayBackInfo.
        ApiRequest.send(ApiManager.getApiService().getPayBackInfo(token), getPayBackInfoInterface);
    }

    public void getPlanningListDetail(String token) {
        ApiRequest.send(ApiManager.getApiService().getPlanningListDetail(token), getPlanningListDetailInterface);
    }

    /**
     * planId goes out as the form field "type".
     */
    public void getPlanOrderDetail(String token, String planId) {
        ApiRequest.send(ApiManager.getApiService().getPlanningOrderDetail(token, planId), getPlanOrderDetailInterface);
    }
}
