/*
 * Connects one payment view to PayModel for five requests: two prepay-info fetches, a pay-back
 * query, a plan list detail fetch and a plan order detail fetch. The constructor keeps the view
 * under each payment view interface it implements and passes five callbacks to PayModel. The
 * public methods forward their arguments unchanged. Replies come back through the callbacks, which
 * call the view only when its field is non-null and pass beans on without checking any status.
 */
package com.ralnoren.dkl.presenter;

import com.ralnoren.dkl.bean.pay.BasePlanListDetail;
import com.ralnoren.dkl.bean.pay.PlanOrderDetail;
import com.ralnoren.dkl.bean.pay.PrePayInfo;
import com.ralnoren.dkl.bean.pay.VipPayBackInfo;
import com.ralnoren.dkl.model.PayModel;
import com.ralnoren.dkl.view.pay.AliPayInfoView;
import com.ralnoren.dkl.view.pay.BasePayView;
import com.ralnoren.dkl.view.pay.GetPlanOrderDetailView;
import com.ralnoren.dkl.view.pay.GetPlanningListDetailView;
import com.ralnoren.dkl.view.pay.PayBackView;
import com.ralnoren.dkl.view.pay.WeChatPayInfoView;

public class PayPresenter {
    private PayModel mPayModel;
    /**
     * Each view field stays null unless the constructor's view implements that interface, and
     * every callback skips a null view.
     */
    private AliPayInfoView aliPayInfoView;
    private GetPlanningListDetailView getPlanningListDetailView;
    private GetPlanOrderDetailView getPlanOrderDetailView;
    private WeChatPayInfoView weChatPayInfoView;
    private PayBackView payBackView;

    /**
     * The checks are independent. A view that implements both AliPayInfoView and WeChatPayInfoView
     * receives both prepay replies, each through its own success method.
     */
    public PayPresenter(BasePayView baseView) {
        if (baseView instanceof AliPayInfoView) {
            aliPayInfoView = (AliPayInfoView) baseView;
        }

        if (baseView instanceof WeChatPayInfoView) {
            weChatPayInfoView = (WeChatPayInfoView) baseView;
        }

        if (baseView instanceof PayBackView) {
            payBackView = (PayBackView) baseView;
        }

        if (baseView instanceof GetPlanningListDetailView) {
            getPlanningListDetailView = (GetPlanningListDetailView) baseView;
        }

        if (baseView instanceof GetPlanOrderDetailView) {
            getPlanOrderDetailView = (GetPlanOrderDetailView) baseView;
        }
        // The argument order must match PayModel's constructor. The two prepay callbacks take the
        // same PrePayInfo type, so swapping them would compile but send each reply to the other
        // view method. The callback fields are already initialized here because Java runs field
        // initializers before the constructor body.
        mPayModel = new PayModel(getAliPayInfoInterface, getWeChatPayInfoInterface, getPayBackInfoInterface,
                getPlanningListDetailInterface, getPlanOrderDetailInterface);

    }

    /**
     * The callback fields are package-private, unlike LivePresenter's private ones, so other
     * classes in this package can reach them.
     */
    CommonInterfaceList.GetAliPayInfoInterface getAliPayInfoInterface = new CommonInterfaceList.GetAliPayInfoInterface() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String error) {
            if (aliPayInfoView != null) {
                aliPayInfoView.onError(error);
            }

        }

        // Both prepay callbacks receive PrePayInfo. They differ only in which view method they
        // call.
        @Override
        public void onNext(PrePayInfo basePrePayBean) {
            if (aliPayInfoView != null) {
                aliPayInfoView.onAliPayInfoSuccess(basePrePayBean);
            }

        }
    };

    CommonInterfaceList.GetWeChatPayInfoInterface getWeChatPayInfoInterface = new CommonInterfaceList.GetWeChatPayInfoInterface() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String error) {
            if (weChatPayInfoView != null) {
                weChatPayInfoView.onError(error);
            }

        }

        @Override
        public void onNext(PrePayInfo basePrePayBean) {
            if (weChatPayInfoView != null) {
                weChatPayInfoView.onWeChatPayInfoSuccess(basePrePayBean);
            }

        }
    };

    CommonInterfaceList.GetPayBackInfoInterface getPayBackInfoInterface = new CommonInterfaceList.GetPayBackInfoInterface() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String error) {
            if (payBackView != null) {
                payBackView.onError(error);
            }

        }

        // The VipPayBackInfo is handed to the view as is, with no status check.
        @Override
        public void onNext(VipPayBackInfo vipPayBackInfo) {
            if (payBackView != null) {
                payBackView.onPayBackSuccess(vipPayBackInfo);
            }

        }
    };

    CommonInterfaceList.GetPlanningListDetailInterface getPlanningListDetailInterface = new CommonInterfaceList.GetPlanningListDetailInterface() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String error) {
            if (getPlanningListDetailView != null) {
                getPlanningListDetailView.onError(error);
            }

        }

        // The plan list view and the plan order view both name their method onSuccess. One class
        // that implements both gets two overloads, chosen by the BasePlanListDetail or
        // PlanOrderDetail parameter type.
        @Override
        public void onNext(BasePlanListDetail basePlanListDetail) {
            if (getPlanningListDetailView != null) {
                getPlanningListDetailView.onSuccess(basePlanListDetail);
            }

        }
    };

    CommonInterfaceList.GetPlanOrderDetailInterface getPlanOrderDetailInterface = new CommonInterfaceList.GetPlanOrderDetailInterface() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String error) {
            if (getPlanOrderDetailView != null) {
                getPlanOrderDetailView.onError(error);
            }

        }

        @Override
        public void onNext(PlanOrderDetail planOrderDetail) {
            if (getPlanOrderDetailView != null) {
                getPlanOrderDetailView.onSuccess(planOrderDetail);
            }
        }
    };

    /**
     * @param method    请求地址
     * @param uid       用户ID
     * @param sign      数据签名
     * @param total_fee 交易金额
     */
    public void getAliPayInfo(String method, String uid, String sign, int total_fee, int amount) {
        // amount goes to the model alongside total_fee, untouched. The reply arrives through
        // getAliPayInfoInterface.
        mPayModel.getAliPayInfo(method, uid, sign, total_fee, amount);
    }

    /**
     * @param method    请求地址
     * @param uid       用户ID
     * @param sign      数据签名
     * @param total_fee 交易金额
     */
    public void getWeChatPayInfo(String method, String uid, String sign, int total_fee, int amount) {
        // Takes the same arguments as getAliPayInfo, but the reply arrives through
        // getWeChatPayInfoInterface and reaches onWeChatPayInfoSuccess.
        mPayModel.getWeChatPayInfo(method, uid, sign, total_fee, amount);
    }

    /**
     * @param method 请求地址
     */
    public void getPayBackInfo(String method) {
        // The reply arrives through getPayBackInfoInterface.
        mPayModel.getPayBackInfo(method);
    }

    /**
     * 获取PlanningList服务类型、规格
     */
    public void getPlanningListDetail(String method) {
        // The reply arrives through getPlanningListDetailInterface as a BasePlanListDetail.
        mPayModel.getPlanningListDetail(method);
    }

    /**
     * 获取订单概要信息  {订单名称、金额、金币数}
     */
    public void getPlanOrderDetail(String method, String planId) {
        // planId is passed through unchanged, and the reply arrives through
        // getPlanOrderDetailInterface.
        mPayModel.getPlanOrderDetail(method, planId);
    }
}
