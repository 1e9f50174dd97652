/*
 * Drives one form for both creating and editing a conference. onCreate picks the mode and fills
 * defaults: start now, 1 h 30 min, no repeat and the default banner. When editing, it shows a
 * progress dialog and asks ConfModel for the conference, and ConfInfoCallback then fills the form
 * through refreshView. The repeat, banner and detail rows open sub-screens whose results come back
 * in onActivityResult and overwrite the shared fields, while the start and length pickers set
 * those fields directly. submit reads the fields and the form, and the create or edit callback
 * closes the screen on success.
 */
package com.ralnoren.dkl.ui.conf.conf.edit.normal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.base.BaseBean;
import com.ralnoren.dkl.bean.common.CidBean;
import com.ralnoren.dkl.bean.common.ConfBean;
import com.ralnoren.dkl.model.ConfModel;
import com.ralnoren.dkl.presenter.CommonInterface;
import com.ralnoren.dkl.presenter.ConfPresenter;
import com.ralnoren.dkl.ui.conf.conf.edit.normal.set.AgainActivity;
import com.ralnoren.dkl.ui.conf.conf.edit.normal.set.ChangeDetailsActivity;
import com.ralnoren.dkl.ui.conf.conf.edit.normal.set.banner.ConfBannerActivity;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.TextUtils;
import com.ralnoren.dkl.utils.ToastUtils;
import com.ralnoren.dkl.widget.Common.HeaderView;
import com.ralnoren.dkl.widget.Dialog.MProgressDialog;
import com.ralnoren.dkl.widget.Item.ChooseNormalItemView;
import com.ralnoren.dkl.widget.TimeOrOptionSelector.OptionsPickerView;
import com.ralnoren.dkl.widget.TimeOrOptionSelector.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 新建会议和编辑会议界面: flag "create", or "details" with the conference's "cid". Sends through
 * ConfModel's createConfInfo / editConfInfo.
 */
public class EditNormalConfActivity extends BaseActivity {
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.tv_item_again)
    TextView tvItemAgain;
    @BindView(R.id.et_input_content)
    EditText etInputContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_conf_time)
    TextView tvConfTime;
    @BindView(R.id.et_main_password)
    EditText etMainPassword;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.cniv_host_video)
    ChooseNormalItemView cnivHostVideo;
    @BindView(R.id.cniv_member_video)
    ChooseNormalItemView cnivMemberVideo;
    @BindView(R.id.cniv_before_host)
    ChooseNormalItemView cnivBeforeHost;
    @BindView(R.id.cniv_user_only)
    ChooseNormalItemView cnivUserOnly;
    @BindView(R.id.cniv_public_live)
    ChooseNormalItemView cnivPublicConf;
    @BindView(R.id.cniv_live_conf)
    ChooseNormalItemView cnivLiveConf;

    /**
     * Request codes tell onActivityResult which sub-screen answered; they only need to differ from
     * each other.
     */
    private static final int REQUEST_AGAIN = 1;
    private static final int REQUEST_BANNER = 2;
    private static final int REQUEST_MSG = 3;
    private ConfModel mConfModel;
    private String mCid;
    /**
     * Start time in the text form TextUtils.getStringTime produces; submit parses it back, so
     * every writer must use that form.
     */
    private String mCurrentStartTime;
    /**
     * Length of the conference, added to the start in submit; 1 and 30 give a default of one and a
     * half hours.
     */
    private int mHour = 1;
    private int mMinute = 30;
    /**
     * Index into mTimes, kept in step with the order of AgainActivity's radio buttons.
     */
    private int mTimesOption = 0;
    private String[] mTimes;
    /**
     * Banner defaults; ConfBannerActivity falls back to the same values when an extra is missing.
     */
    private String mTitleSize = "32";
    private String mTitleBg = "#ffffffff";
    private String mTitleColor = "#ff2d8cff";
    private String mTitleContent;
    /**
     * Starts empty rather than null, and refreshView turns a null detail into empty.
     */
    private String mDetailMsg = "";
    /**
     * Created only in edit mode, so every dismiss goes through dismissProgress, which tolerates
     * null.
     */
    private MProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_live);
        ButterKnife.bind(this);
        // Labels indexed by the repeat option, so their order must stay aligned with
        // AgainActivity's radio buttons.
        mTimes = new String[]{getString(R.string.never_), getString(R.string.every_day), getString(R.string.every_week),
                getString(R.string.every_double_week), getString(R.string.every_month)};
        mTitleContent = getString(R.string.khb);
        // Of the ten callback slots, only the three this screen uses are filled; the rest are
        // null.
        mConfModel = new ConfModel(new ConfInfoCallback(), null, null, new CreateCallback(), new EditCallback(),
                null, null, null, null, null);
        mCid = getIntent().getStringExtra("cid");
        // This flag only chooses the titles and whether to load; submit decides between create and
        // edit by whether a cid was passed.
        boolean create = "create".equals(getIntent().getStringExtra("flag"));
        cnivPublicConf.setmTvName(getString(R.string.conf_public_conf));
        headerView.setLeftText(getString(R.string.back_))
                .setHeader(getString(create ? R.string.conf_new_conf : R.string.edit_conf))
                .setRightText(getString(create ? R.string.complete_ : R.string.change_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                        submit();
                    }
                });
        Calendar calendar = Calendar.getInstance();
        // Defaults the start to the current moment, both as the stored text and in the displayed
        // form.
        mCurrentStartTime = TextUtils.getStringTime(calendar);
        tvTime.setText(TextUtils.getLongTime(calendar));
        // The hint doubles as the default name: submit sends it when the field is left blank.
        etInputContent.setHint(SpUtils.getUserInfo(mContext).getNickname() + getString(R.string.conf_home_for));
        // Editing loads the existing conference; the dialog stays up until ConfInfoCallback or
        // onError dismisses it.
        if (!create) {
            mProgressDialog = new MProgressDialog.Builder(mContext).build();
            mProgressDialog.show();
            mConfModel.getConfInfo(SpUtils.getToken(mContext), mCid);
        }
    }

    /**
     * Copies a loaded conference into the form and the shared fields. The length comes from the
     * hour difference between start and stop: 1.75 gives mHour 1 and mMinute round(0.75 × 60) =
     * 45, and the label shows the raw decimal. A flag counts as on only for the string "1". The
     * banner fields are replaced only when the conference has banner content; otherwise the
     * defaults stay.
     */
    private void refreshView(ConfBean bean) {
        // The name goes into the hint, not the text, so an untouched field resubmits it through
        // the blank-name fallback in submit.
        etInputContent.setHint(bean.getName());
        mCurrentStartTime = bean.getStart_time();
        tvTime.setText(TextUtils.getLongTime(TextUtils.normalParseTime(mCurrentStartTime)));
        double diff = TextUtils.compareTime(bean.getStart_time(), bean.getStop_time());
        tvConfTime.setText(diff + getString(R.string.hour_));
        mHour = (int) diff;
        mMinute = (int) Math.round((diff % 1) * 60);
        etMainPassword.setText(bean.getMain_password());
        etPassword.setText(bean.getNormal_password());
        mDetailMsg = bean.getDetail() == null ? "" : bean.getDetail();
        cnivHostVideo.getmTbtn().setChecked("1".equals(bean.getHost_video()));
        cnivMemberVideo.getmTbtn().setChecked("1".equals(bean.getMember_video()));
        cnivBeforeHost.getmTbtn().setChecked("1".equals(bean.getBefore_host()));
        cnivUserOnly.getmTbtn().setChecked("1".equals(bean.getUser_only()));
        cnivPublicConf.getmTbtn().setChecked("1".equals(bean.getPublic_conf()));
        cnivLiveConf.getmTbtn().setChecked("1".equals(bean.getLive_conf()));
        mTimesOption = bean.getRepeat();
        tvItemAgain.setText(mTimes[mTimesOption]);
        if (bean.getBanner_content() != null) {
            mTitleContent = bean.getBanner_content();
            mTitleColor = bean.getBanner_color();
            mTitleSize = bean.getBanner_size();
            mTitleBg = bean.getBanner_background();
        }
    }

    /**
     * Collects the form and sends it. A blank name falls back to the hint. The stop time is the
     * start plus mHour and mMinute, and Calendar rolls over days: a start of 23:00 with 1 h 30 min
     * stops at 00:30 the next day. Switches become "1" or "0". A null mCid means create; otherwise
     * the conference is edited.
     */
    private void submit() {
        String name = etInputContent.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            name = etInputContent.getHint().toString().trim();
        }
        Calendar calendar = TextUtils.normalParseTime(mCurrentStartTime);
        String startTime = TextUtils.getStringTime(calendar);
        // startTime must be read before these adds, because they change the same Calendar in
        // place.
        calendar.add(Calendar.HOUR_OF_DAY, mHour);
        calendar.add(Calendar.MINUTE, mMinute);
        String stopTime = TextUtils.getStringTime(calendar);
        String token = SpUtils.getToken(mContext);
        String normalPass = etPassword.getText().toString().trim();
        String mainPass = etMainPassword.getText().toString().trim();
        String host = cnivHostVideo.getmTbtn().isChecked() ? "1" : "0";
        String member = cnivMemberVideo.getmTbtn().isChecked() ? "1" : "0";
        String before = cnivBeforeHost.getmTbtn().isChecked() ? "1" : "0";
        String userOnly = cnivUserOnly.getmTbtn().isChecked() ? "1" : "0";
        String publicConf = cnivPublicConf.getmTbtn().isChecked() ? "1" : "0";
        String liveConf = cnivLiveConf.getmTbtn().isChecked() ? "1" : "0";
        if (mCid == null) {
            mConfModel.createConfInfo(token, name, startTime, stopTime, normalPass, mainPass, host, member, before, userOnly,
                    publicConf, liveConf, mTitleContent, mTitleColor, mTitleSize, mTitleBg, mTimesOption, mDetailMsg);
        } else {
            mConfModel.editConfInfo(token, mCid, name, startTime, stopTime, normalPass, mainPass, host, member, before, userOnly,
                    publicConf, liveConf, mTitleContent, mTitleColor, mTitleSize, mTitleBg, mTimesOption, mDetailMsg);
        }
    }

    /**
     * Routes the five clickable rows; each sub-screen receives the current value so it can show it
     * as selected or prefilled.
     */
    @OnClick({R.id.ll_time_long, R.id.rl_start_time, R.id.rl_item_again, R.id.ni_item_banner, R.id.ni_live_details})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_item_again:
                startActivityForResult(new Intent(this, AgainActivity.class).putExtra("option", mTimesOption), REQUEST_AGAIN);
                break;
            case R.id.rl_start_time:
                timeSelector();
                break;
            case R.id.ll_time_long:
                popupTimeLong();
                break;
            case R.id.ni_item_banner:
                // The banner extras use the same four key names that ConfBannerActivity reads and
                // returns.
                Intent banner = new Intent(this, ConfBannerActivity.class);
                banner.putExtra("mTitleSize", mTitleSize);
                banner.putExtra("mTitleBg", mTitleBg);
                banner.putExtra("mTitleColor", mTitleColor);
                banner.putExtra("mTitleContent", mTitleContent);
                startActivityForResult(banner, REQUEST_BANNER);
                break;
            case R.id.ni_live_details:
                Intent intent = new Intent(this, ChangeDetailsActivity.class);
                // Flag "conf" gives the conference title in ChangeDetailsActivity; any value other
                // than "live" does the same.
                intent.putExtra("flag", "conf");
                intent.putExtra("msg", mDetailMsg);
                startActivityForResult(intent, REQUEST_MSG);
                break;
        }
    }

    /**
     * Null data means the sub-screen closed without a result, for example on back or cancel, so
     * nothing changes. Non-null data is applied whatever the result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_AGAIN:
                mTimesOption = data.getIntExtra("option", 0);
                tvItemAgain.setText(mTimes[mTimesOption]);
                break;
            case REQUEST_BANNER:
                mTitleSize = data.getStringExtra("mTitleSize");
                mTitleBg = data.getStringExtra("mTitleBg");
                mTitleColor = data.getStringExtra("mTitleColor");
                mTitleContent = data.getStringExtra("mTitleContent");
                break;
            case REQUEST_MSG:
                mDetailMsg = data.getStringExtra("msg");
                break;
        }
    }

    /**
     * Opens a date-and-time picker that starts at now and is limited to the span from now to one
     * year ahead; of its six columns, the last is switched off and unlabelled.
     */
    private void timeSelector() {
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 1);
        new TimePickerView.Builder(this, (date, v) -> {
            // A pick at or before the current instant is refused with a toast and leaves the old
            // start time in place.
            if (date.getTime() <= new Date().getTime()) {
                ToastUtils.showShort(mContext, getString(R.string.choose_time_must_big_than_current));
                return;
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            mCurrentStartTime = TextUtils.getStringTime(calendar);
            tvTime.setText(TextUtils.getLongTime(calendar));
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText(getString(R.string.cancel_))
                .setSubmitText(getString(R.string.certain_))
                .setTitleText(getString(R.string.start_time))
                .setDate(Calendar.getInstance())
                .setRangDate(Calendar.getInstance(), endDate)
                .setLabel(getString(R.string.year_), getString(R.string.month_), getString(R.string.day_), getString(R.string.hour_), getString(R.string.minutes_), "")
                .build()
                .show();
    }

    /**
     * Offers hours 0 to 23 and minutes 0, 15, 30 and 45. The chosen column indexes become mHour
     * and mMinute as index × 15; for example, 2 and 3 give 2 h 45 min and the label 2.75 hours. A
     * length of zero is refused.
     */
    private void popupTimeLong() {
        List<String> hourItems = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            hourItems.add(i + getString(R.string.hour_));
        }
        List<String> minuteItems = new ArrayList<>();
        for (int i = 0; i < 60; i = i + 15) {
            minuteItems.add(i + getString(R.string.minutes_));
        }
        OptionsPickerView picker = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            if (options1 == 0 && option2 == 0) {
                ToastUtils.showShort(mContext, getString(R.string.set_time_error));
                return;
            }
            mHour = options1;
            mMinute = option2 * 15;
            // The 15.0 forces floating-point division, so 45 minutes shows as .75 rather than
            // being dropped.
            tvConfTime.setText((options1 + (option2 * 15.0) / 60) + getString(R.string.hour_));
        })
                .setTitleText(getString(R.string.conf_time_long))
                .build();
        picker.setNPicker(hourItems, minuteItems, null);
        picker.show();
    }

    /**
     * Shared error handling for the three model callbacks: an error closes any progress dialog and
     * shows the message.
     */
    private abstract class Callback<T> implements CommonInterface<T> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(String error) {
            dismissProgress();
            ToastUtils.showErrorStatus(mContext, error);
        }
    }

    private class ConfInfoCallback extends Callback<ConfBean> implements ConfPresenter.GetConfInfoInterface {
        @Override
        public void onNext(ConfBean confBean) {
            dismissProgress();
            // Only status "ok" fills the form; any other status is shown, and the form keeps its
            // defaults.
            if ("ok".equals(confBean.getStatus())) {
                refreshView(confBean);
            } else {
                ToastUtils.showErrorStatus(mContext, confBean.getStatus());
            }
        }
    }

    private class CreateCallback extends Callback<CidBean> implements ConfPresenter.CreateConfInterface {
        @Override
        public void onNext(CidBean bean) {
            done(bean, R.string.conf_create_success);
        }
    }

    private class EditCallback extends Callback<BaseBean> implements ConfPresenter.EditConfInterface {
        @Override
        public void onNext(BaseBean bean) {
            done(bean, R.string.edit_success);
        }
    }

    /**
     * Common result handling for create and edit: "ok" shows the given success string and closes
     * this screen; ERROR_PERMISSION_DENIED is passed over without a toast here; any other status
     * is shown as an error.
     */
    private void done(BaseBean bean, int success) {
        if ("ok".equals(bean.getStatus())) {
            ToastUtils.showShort(mContext, success);
            AppManager.getAppManager().finishActivity(this);
        } else if (!"ERROR_PERMISSION_DENIED".equals(bean.getStatus())) {
            ToastUtils.showErrorStatus(mContext, bean.getStatus());
        }
    }

    private void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }
}
