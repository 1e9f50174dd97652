/*
 * Lists the plans on offer and shows whether the account has paid. onCreate asks PayPresenter for
 * the plan list, and onSuccess(BasePlanListDetail) fills the paid label and builds one row per
 * plan. Tapping a row requests that plan's order detail, and onSuccess(PlanOrderDetail) shows it
 * in a dialog. Errors from both requests land in the shared onError toast.
 */
package com.ralnoren.dkl.ui.setting.item.plan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.bean.pay.BasePlanListDetail;
import com.ralnoren.dkl.bean.pay.PlanOrderDetail;
import com.ralnoren.dkl.presenter.PayPresenter;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.ToastUtils;
import com.ralnoren.dkl.view.pay.GetPlanOrderDetailView;
import com.ralnoren.dkl.view.pay.GetPlanningListDetailView;
import com.ralnoren.dkl.widget.AlertView.AlertView;
import com.ralnoren.dkl.widget.Common.HeaderView;

/**
 * The plans on offer and whether the account has paid; a plan's row shows its order summary.
 */
public class SettingPlanActivity extends BaseActivity implements GetPlanningListDetailView, GetPlanOrderDetailView {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.tv_paid)
    TextView tvPaid;
    @BindView(R.id.ll_plans)
    LinearLayout llPlans;

    private PayPresenter mPayPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_plan);
        ButterKnife.bind(this);
        headerView.setHeader(getString(R.string.setting_plan))
                .setLeftText(getString(R.string.back_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                    }
                });
        // The presenter reports back through this activity as both view interfaces, so the
        // overload of onSuccess that runs depends on which request answered.
        mPayPresenter = new PayPresenter(this);
        mPayPresenter.getPlanningListDetail(SpUtils.getToken(mContext));
    }

    /**
     * Only 1 counts as paid; 0 or any other number shows the unpaid text.
     */
    private String paidText(int paid) {
        return getString(paid == 1 ? R.string.setting_paid : R.string.status_error_unpaid);
    }

    @Override
    public void onSuccess(BasePlanListDetail detail) {
        tvPaid.setText(paidText(detail.getPaid()));
        // Clearing first keeps a repeated load from doubling the rows.
        llPlans.removeAllViews();
        for (PlanOrderDetail plan : detail.getList()) {
            // Passing false uses llPlans only for layout parameters; the row is added explicitly
            // below.
            View row = LayoutInflater.from(mContext).inflate(R.layout.item_setting_plan, llPlans, false);
            ((TextView) row.findViewById(R.id.tv_plan_name)).setText(plan.getName());
            ((TextView) row.findViewById(R.id.tv_plan_price)).setText(getString(R.string.setting_plan_price, plan.getPrice(), plan.getDuration()));
            // The lambda captures this row's plan, so each row asks for its own type.
            row.setOnClickListener(v -> mPayPresenter.getPlanOrderDetail(SpUtils.getToken(mContext), plan.getType()));
            llPlans.addView(row);
        }
    }

    @Override
    public void onSuccess(PlanOrderDetail detail) {
        // The dialog's single button and an outside tap both just close it.
        new AlertView.Builder()
                .setContext(mContext)
                .setStyle(AlertView.Style.Alert)
                .setTitle(detail.getName())
                .setMessage(getString(R.string.setting_plan_price, detail.getPrice(), detail.getDuration()) + "\n" + paidText(detail.getPaid()))
                .setDestructive(getString(R.string.certain_))
                .setOnItemClickListener((o, position) -> {
                })
                .build()
                .setCancelable(true)
                .show();
    }

    @Override
    public void onError(String error) {
        // This toast is the only response to a failure; the list and dialog stay as they were.
        ToastUtils.showErrorStatus(mContext, error);
    }
}
