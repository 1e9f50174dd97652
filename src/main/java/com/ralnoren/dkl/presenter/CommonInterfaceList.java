/*
 * Groups marker interfaces, each a CommonInterface bound to one answer type with no members of its
 * own. The distinct types let a model's constructor take several callbacks with the same answer
 * type without the risk of passing them in the wrong order.
 */
package com.ralnoren.dkl.presenter;

import com.ralnoren.dkl.base.BaseBean;
import com.ralnoren.dkl.bean.common.ListBean;
import com.ralnoren.dkl.bean.contact.H323DeviceBean;
import com.ralnoren.dkl.bean.live.LiveDetailsBean;
import com.ralnoren.dkl.bean.live.LiveListBean;
import com.ralnoren.dkl.bean.pay.BasePlanListDetail;
import com.ralnoren.dkl.bean.pay.PlanOrderDetail;
import com.ralnoren.dkl.bean.pay.PrePayInfo;
import com.ralnoren.dkl.bean.pay.VipPayBackInfo;

/**
 * The model callbacks shared by ContactPresenter, LivePresenter and PayPresenter.
 */
public interface CommonInterfaceList {
    interface AddMemeberInterface extends CommonInterface<BaseBean> {
    }

    interface AddH323DeviceInterface extends CommonInterface<BaseBean> {
    }

    /**
     * The answer type is a ListBean of H323DeviceBean, a class that declares no fields.
     */
    interface GetH3232DeviceListInterface extends CommonInterface<ListBean<H323DeviceBean>> {
    }

    interface GetLiveListBeanInterface extends CommonInterface<LiveListBean> {
    }

    interface CreateLiveInterface extends CommonInterface<BaseBean> {
    }

    /**
     * Edit and details both answer with LiveDetailsBean, whose status LiveModel reads through
     * LiveDetailsBean::getStatus.
     */
    interface EditLiveInterface extends CommonInterface<LiveDetailsBean> {
    }

    interface GetLiveDetailsInterface extends CommonInterface<LiveDetailsBean> {
    }

    interface DeleteLiveInterface extends CommonInterface<BaseBean> {
    }

    interface GetAllLiveListInterface extends CommonInterface<LiveListBean> {
    }

    interface GettestLiveListInterface extends CommonInterface<LiveListBean> {
    }

    /**
     * Alipay and WeChat both answer with PrePayInfo; the separate interfaces keep the two
     * callbacks apart.
     */
    interface GetAliPayInfoInterface extends CommonInterface<PrePayInfo> {
    }

    interface GetWeChatPayInfoInterface extends CommonInterface<PrePayInfo> {
    }

    interface GetPayBackInfoInterface extends CommonInterface<VipPayBackInfo> {
    }

    interface GetPlanningListDetailInterface extends CommonInterface<BasePlanListDetail> {
    }

    interface GetPlanOrderDetailInterface extends CommonInterface<PlanOrderDetail> {
    }
}
