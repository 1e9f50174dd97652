/*
 * Drives a form that either creates a new live session or edits an existing one, depending on the
 * "flag" intent extra. In edit mode it fetches the existing details through a presenter and then
 * copies them into the views and fields. Start time, duration, repeat option, banner settings and
 * detail text live in fields. Pickers and the results of child screens opened with
 * startActivityForResult update those fields. The header's right button turns the fields and views
 * into a parameter map for createLive or editLive, and either success callback shows a toast and
 * closes through AppManager.
 */
package com.ralnoren.dkl.ui.conf.live.edit;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.base.BaseBean;
import com.ralnoren.dkl.bean.live.LiveDetailsBean;
import com.ralnoren.dkl.presenter.LivePresenter;
import com.ralnoren.dkl.ui.conf.conf.edit.normal.set.AgainActivity;
import com.ralnoren.dkl.ui.conf.conf.edit.normal.set.ChangeDetailsActivity;
import com.ralnoren.dkl.ui.conf.conf.edit.normal.set.banner.ConfBannerActivity;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.CommonUtils;
import com.ralnoren.dkl.utils.LogUtils;
import com.ralnoren.dkl.utils.MaxTextLengthFilter;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.TextUtils;
import com.ralnoren.dkl.utils.ToastUtils;
import com.ralnoren.dkl.view.live.CreateLiveView;
import com.ralnoren.dkl.view.live.EditLiveView;
import com.ralnoren.dkl.view.live.GetLiveDetailsView;
import com.ralnoren.dkl.widget.Common.HeaderView;
import com.ralnoren.dkl.widget.Dialog.MProgressDialog;
import com.ralnoren.dkl.widget.Item.ChooseNormalItemView;
import com.ralnoren.dkl.widget.Item.NormalItemView;
import com.ralnoren.dkl.widget.TimeOrOptionSelector.OptionsPickerView;
import com.ralnoren.dkl.widget.TimeOrOptionSelector.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 新建直播和编辑直播界面
 */
public class NewLiveActivity extends BaseActivity implements CreateLiveView, EditLiveView, GetLiveDetailsView {
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.tv_item_again)
    TextView tvItemAgain;
    @BindView(R.id.rl_item_again)
    RelativeLayout rlItemAgain;
    @BindView(R.id.et_input_content)
    EditText etInputContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    @BindView(R.id.tv_conf_time)
    TextView tvConfTime;
    @BindView(R.id.ll_time_long)
    RelativeLayout llTimeLong;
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
    ChooseNormalItemView cnivPublicLive;
    @BindView(R.id.cniv_live_conf)
    ChooseNormalItemView cnivLiveConf;
    @BindView(R.id.ni_live_details)
    NormalItemView niLiveDetails;
    @BindView(R.id.ni_item_banner)
    NormalItemView niItemBanner;
    /**
     * Each request kind has its own presenter, all built with this activity as the view, so
     * results arrive in the callbacks at the bottom of the class.
     */
    private LivePresenter mCreateLivePresenter;
    private LivePresenter mUpdateLivePresenter;
    private LivePresenter mGetLiveDetailsPresenter;
    /**
     * Start time in the string form produced by TextUtils.getStringTime; submit parses it back
     * with normalParseTime, so both sides must use the same format.
     */
    private String mCurrentLiveStartTime;
    private OptionsPickerView pvTimeLongOptions;
    /**
     * Duration that submit adds to the start time to get stop_time; the default is 1 hour 30
     * minutes, so a 10:00 start gives 11:30.
     */
    private int mLiveHour = 1;
    private int mLiveMinute = 30;
    /**
     * Repeat choice, used as an index into mTimes and sent as the "repeat" parameter; it must stay
     * within 0 to 4.
     */
    private int mTimesOption = 0;
    /**
     * Repeat labels, filled in onCreate in index order: 0 is never, then daily, weekly, every two
     * weeks and monthly.
     */
    private String[] mTimes = new String[5];
    /**
     * Banner defaults, sent to ConfBannerActivity, replaced by its result and submitted as the
     * banner_* parameters.
     */
    private String mTitleSize = "32";
    private String mTitleBg = "#ffffffff";
    private String mTitleColor = "#ff2d8cff";
    private String mTitleContent = null;
    /**
     * Detail text from ChangeDetailsActivity or the fetched details; it is sent only when not
     * empty.
     */
    private String mDetailMsg = "";
    /**
     * Request codes that onActivityResult uses to tell which child screen returned.
     */
    private static final int REQUEST_AGAIN = 1;
    private static final int REQUEST_BANNER = 2;
    private static final int REQUEST_MSG = 3;

    /**
     * Set only in edit mode; it identifies the live for both the details request and editLive.
     */
    private String mLiveId;

    /**
     * Created only in edit mode, so it stays null in create mode; the callbacks check for null
     * before dismissing.
     */
    private MProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_live);

        ButterKnife.bind(this);

        // The presenters must exist before the init methods run, because initEditView requests
        // details at once.
        mCreateLivePresenter = new LivePresenter(this);
        mUpdateLivePresenter = new LivePresenter(this);
        mGetLiveDetailsPresenter = new LivePresenter(this);

        mTimes[0] = getString(R.string.never_);
        mTimes[1] = getString(R.string.every_day);
        mTimes[2] = getString(R.string.every_week);
        mTimes[3] = getString(R.string.every_double_week);
        mTimes[4] = getString(R.string.every_month);

        // Default banner text; refreshView replaces it when the fetched live has its own.
        mTitleContent = getString(R.string.khb);
        // Limits the title input with MaxTextLengthFilter set to 18.
        etInputContent.setFilters(new InputFilter[]{new MaxTextLengthFilter(mContext, 18)});

        //判断是新建直播还是编辑直播
        String flag = getIntent().getStringExtra("flag");
        // The flag extra must be present, because switching on a null String throws
        // NullPointerException; any value other than "create" or "edit" runs neither setup.
        switch (flag) {
            case "create":
                initCreateView();
                break;
            case "edit":
                initEditView();
                break;
        }
    }

    /**
     * Sets up the edit header and its submit action, shows "now" as a placeholder start time, then
     * requests the existing details to overwrite it.
     */
    private void initEditView() {
        mLiveId = getIntent().getStringExtra("liveId");
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        headerView
                .setLeftText(getString(R.string.back_))
                .setHeader(getString(R.string.edit_live))
                .setRightText(getString(R.string.change_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                        // Builds the same parameters as create mode, but falls back to the hints
                        // that refreshView filled from the fetched live.
                        String trim = etInputContent.getText().toString().trim();
                        // add() changes this calendar, so the start time must be formatted before
                        // the duration is added; otherwise start and stop would match.
                        Calendar calendar = TextUtils.normalParseTime(mCurrentLiveStartTime);
                        String startTime = TextUtils.getStringTime(calendar);
                        calendar.add(Calendar.HOUR_OF_DAY, mLiveHour);
                        calendar.add(Calendar.MINUTE, mLiveMinute);
                        String liveTime = TextUtils.getStringTime(calendar);
                        String mainPass = etMainPassword.getText().toString().trim();
                        String normalPass = etPassword.getText().toString().trim();

                        // refreshView puts the existing name in the hint rather than the text, so
                        // an untouched title field resends the current name.
                        if (TextUtils.isEmpty(trim)) {
                            trim = etInputContent.getHint().toString().trim();
                        }

                        Map<String, String> params = new HashMap<>();
                        // If both the text and the hint are empty, the name becomes the user's
                        // nickname plus a suffix string.
                        params.put("name", TextUtils.isEmpty(trim) ? SpUtils.getUserInfo(mContext).getNickname() + getString(R.string.live_home_for) : trim);
                        params.put("start_time", startTime);
                        params.put("stop_time", liveTime);
                        // An empty main password falls back to the hint, which refreshView sets to
                        // the current main password, or to "abcd" when there is no hint.
                        CharSequence mainHint = etMainPassword.getHint();
                        if (TextUtils.isEmpty(mainPass) && mainHint != null) {
                            mainPass = mainHint.toString().trim();
                        }
                        params.put("main_password", TextUtils.isEmpty(mainPass) ? "abcd" : mainPass);
                        // The normal password is sent as typed, even when empty.
                        params.put("normal_password", normalPass);
                        params.put("repeat", mTimesOption + "");
                        params.put("banner_content", mTitleContent);
                        params.put("banner_color", mTitleColor);
                        params.put("banner_size", mTitleSize);
                        params.put("banner_background", mTitleBg);
                        // Each toggle is sent as "1" when checked and "0" otherwise, the same
                        // encoding refreshView reads back.
                        params.put("host_video", cnivHostVideo.getmTbtn().isChecked() ? "1" : "0");
                        params.put("member_video", cnivMemberVideo.getmTbtn().isChecked() ? "1" : "0");
                        params.put("user_only", cnivUserOnly.getmTbtn().isChecked() ? "1" : "0");
                        params.put("open_live", cnivPublicLive.getmTbtn().isChecked() ? "1" : "0");
                        params.put("before_host", cnivBeforeHost.getmTbtn().isChecked() ? "1" : "0");
                        // The member limit is always sent as 10, and no view sets it.
                        params.put("max_member", "10");
                        // The detail key is left out entirely when TextUtils.isEmpty reports the
                        // text empty.
                        if (!TextUtils.isEmpty(mDetailMsg)) {
                            params.put("detail", mDetailMsg);
                        }
                        // The outcome arrives in onEditLiveSuccess or onError.
                        mUpdateLivePresenter.editLive(SpUtils.getToken(mContext), mLiveId, params);
                    }
                });

        // Placeholder start of "now", replaced by the fetched start time in refreshView.
        Calendar calendar = Calendar.getInstance();
        mCurrentLiveStartTime = TextUtils.getStringTime(calendar);
        tvTime.setText(TextUtils.getLongTime(calendar));

        etInputContent.setHint(SpUtils.getUserInfo(mContext).getNickname() + getString(R.string.live_home_for));
        // Placeholder main password hint, replaced by the live's real main password once the
        // details arrive.
        etMainPassword.setHint("abcd");

        // Requests the live's details; the response goes to onGetLiveDetailsSuccess, which calls
        // refreshView.
        mGetLiveDetailsPresenter.getLiveDetails(SpUtils.getToken(mContext), mLiveId);

        // The dialog is shown after the details request and is dismissed in
        // onGetLiveDetailsSuccess or onError.
        mProgressDialog = new MProgressDialog.Builder(mContext).build();
        mProgressDialog.show();
    }

    /**
     * Copies a fetched live into the views and fields, so submitting without changes resends the
     * same values.
     */
    private void refreshView(LiveDetailsBean bean) {
        etInputContent.setHint(bean.getName());
        Calendar calendar = TextUtils.normalParseTime(bean.getStart_time());
        tvTime.setText(TextUtils.getLongTime(calendar));
        mCurrentLiveStartTime = bean.getStart_time();
        // The time difference is used as hours: it is shown with the hour suffix and split into
        // whole hours and minutes.
        double diff = TextUtils.compareTime(bean.getStart_time(), bean.getStop_time());
        tvConfTime.setText(diff + getString(R.string.hour_));
        mLiveHour = (int) diff;
        // diff % 1 is the fractional hour, so 2.5 gives mLiveHour 2 and mLiveMinute 30; fractions
        // that don't map to whole minutes are truncated by the int cast.
        mLiveMinute = (int) (((diff % 1) / 1) * 60);
        // The repeat value from the server indexes mTimes directly, so it must be 0 to 4.
        tvItemAgain.setText(mTimes[bean.getRepeat()]);
        // The main password goes into the hint, not the text; the submit fallback then resends it
        // when the field is left empty.
        etMainPassword.setHint(bean.getMain_password());
        etPassword.setText(bean.getNormal_password());
        mDetailMsg = bean.getDetail();

        // Only the exact string "1" checks a toggle; any other value, including null, unchecks it.
        if ("1".equals(bean.getHost_video())) {
            cnivHostVideo.getmTbtn().setChecked(true);
        } else {
            cnivHostVideo.getmTbtn().setChecked(false);
        }
        if ("1".equals(bean.getMember_video())) {
            cnivMemberVideo.getmTbtn().setChecked(true);
        } else {
            cnivMemberVideo.getmTbtn().setChecked(false);
        }
        if ("1".equals(bean.getBefore_host())) {
            cnivBeforeHost.getmTbtn().setChecked(true);
        } else {
            cnivBeforeHost.getmTbtn().setChecked(false);
        }
        if ("1".equals(bean.getUser_only())) {
            cnivUserOnly.getmTbtn().setChecked(true);
        } else {
            cnivUserOnly.getmTbtn().setChecked(false);
        }
        if ("1".equals(bean.getOpen_live())) {
            cnivPublicLive.getmTbtn().setChecked(true);
        } else {
            cnivPublicLive.getmTbtn().setChecked(false);
        }
        // Keeps the fetched repeat option so a resubmit sends the same value.
        mTimesOption = bean.getRepeat();
        // A null banner value from the server keeps the default already in the field.
        if (bean.getBanner_size() != null) {
            mTitleSize = bean.getBanner_size();
        }

        if (bean.getBanner_background() != null) {
            mTitleBg = bean.getBanner_background();
        }
        if (bean.getBanner_color() != null) {
            mTitleColor = bean.getBanner_color();
        }
        if (bean.getBanner_content() != null) {
            mTitleContent = bean.getBanner_content();
        }
    }

    /**
     * Sets up the create header and its submit action, with "now" as the default start and the
     * nickname-based title and "abcd" as hints.
     */
    private void initCreateView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        headerView
                .setLeftText(getString(R.string.back_))
                .setHeader(getString(R.string.new_live))
                .setRightText(getString(R.string.complete_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                        // Same parameter assembly as edit mode, except that an empty title uses
                        // the nickname directly, with no hint fallback.
                        String trim = etInputContent.getText().toString().trim();
                        // The calendar is formatted for start_time before the duration is added,
                        // because add() changes it in place.
                        Calendar calendar = TextUtils.normalParseTime(mCurrentLiveStartTime);
                        String startTime = TextUtils.getStringTime(calendar);
                        calendar.add(Calendar.HOUR_OF_DAY, mLiveHour);
                        calendar.add(Calendar.MINUTE, mLiveMinute);
                        String liveTime = TextUtils.getStringTime(calendar);
                        String mainPass = etMainPassword.getText().toString().trim();
                        String normalPass = etPassword.getText().toString().trim();

                        Map<String, String> params = new HashMap<>();
                        params.put("name", TextUtils.isEmpty(trim) ? SpUtils.getUserInfo(mContext).getNickname() + getString(R.string.live_home_for) : trim);
                        params.put("start_time", startTime);
                        params.put("stop_time", liveTime);
                        // An empty main password is sent as "abcd", the same value shown as the
                        // hint.
                        params.put("main_password", TextUtils.isEmpty(mainPass) ? "abcd" : mainPass);
                        params.put("normal_password", normalPass);
                        params.put("repeat", mTimesOption + "");
                        params.put("banner_content", mTitleContent);
                        params.put("banner_color", mTitleColor);
                        params.put("banner_size", mTitleSize);
                        params.put("banner_background", mTitleBg);
                        params.put("host_video", cnivHostVideo.getmTbtn().isChecked() ? "1" : "0");
                        params.put("member_video", cnivMemberVideo.getmTbtn().isChecked() ? "1" : "0");
                        params.put("user_only", cnivUserOnly.getmTbtn().isChecked() ? "1" : "0");
                        params.put("open_live", cnivPublicLive.getmTbtn().isChecked() ? "1" : "0");
                        params.put("before_host", cnivBeforeHost.getmTbtn().isChecked() ? "1" : "0");
                        params.put("max_member", "10");
                        if (!TextUtils.isEmpty(mDetailMsg)) {
                            params.put("detail", mDetailMsg);
                        }
                        // The outcome arrives in onCreateLiveSuccess or onError.
                        mCreateLivePresenter.createLive(SpUtils.getToken(mContext), params);
                    }
                });

        // The start time defaults to the moment the screen opens until the user picks another in
        // timeSelector.
        Calendar calendar = Calendar.getInstance();
        mCurrentLiveStartTime = TextUtils.getStringTime(calendar);
        tvTime.setText(TextUtils.getLongTime(calendar));

        etInputContent.setHint(SpUtils.getUserInfo(mContext).getNickname() + getString(R.string.live_home_for));
        etMainPassword.setHint("abcd");
    }

    /**
     * Opens a picker or a child screen for each settings row; the child screens report back
     * through onActivityResult by request code.
     */
    @OnClick({R.id.ll_time_long, R.id.rl_start_time, R.id.rl_item_again, R.id.ni_item_banner, R.id.ni_live_details})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_item_again:
                Intent intent1 = new Intent(this, AgainActivity.class);
                // The current option goes out under "option", the same key read back in
                // onActivityResult.
                intent1.putExtra("option", mTimesOption);
                startActivityForResult(intent1, REQUEST_AGAIN);
                break;
            case R.id.rl_start_time:
                timeSelector();
                break;
            case R.id.ll_time_long:
                popupTimeLong();
                break;
            case R.id.ni_item_banner:
                Intent intent2 = new Intent(this, ConfBannerActivity.class);
                // The banner values go out and come back under the same keys, which are the field
                // names.
                intent2.putExtra("mTitleSize", mTitleSize);
                intent2.putExtra("mTitleBg", mTitleBg);
                intent2.putExtra("mTitleColor", mTitleColor);
                intent2.putExtra("mTitleContent", mTitleContent);
                startActivityForResult(intent2, REQUEST_BANNER);
                break;
            case R.id.ni_live_details:
                // Passes "live" as the flag together with the current detail text; the edited text
                // comes back under "msg".
                Intent intent = new Intent(mContext, ChangeDetailsActivity.class);
                intent.putExtra("flag", "live");
                intent.putExtra("msg", mDetailMsg);
                startActivityForResult(intent, REQUEST_MSG);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A screen that closes without a result Intent changes nothing; resultCode is not checked,
        // so any returned Intent is applied.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_AGAIN:
                // A missing option extra falls back to 0, the "never" label.
                mTimesOption = data.getIntExtra("option", 0);
                tvItemAgain.setText(mTimes[mTimesOption]);
                break;
            case REQUEST_BANNER:
                // Each banner field takes the returned extra, which is null if that key is absent
                // from the Intent.
                mTitleSize = data.getStringExtra("mTitleSize");
                mTitleBg = data.getStringExtra("mTitleBg");
                mTitleColor = data.getStringExtra("mTitleColor");
                mTitleContent = data.getStringExtra("mTitleContent");
                break;
            case REQUEST_MSG:
                // Replaces the detail text that submit sends.
                mDetailMsg = data.getStringExtra("msg");
                LogUtils.e(data.getStringExtra("msg"));
                break;
        }
    }

    /**
     * Shows a year, month, day, hour and minute picker limited to the range from now to one year
     * ahead, and stores the chosen start time.
     */
    private void timeSelector() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(new Date());
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date());
        endDate.add(Calendar.YEAR, 1);

        // The setType flags below show year, month, day, hour and minute and hide seconds.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                // A time that is not strictly later than now is refused with a toast, and the
                // previous start time stays.
                if (date.getTime() <= new Date().getTime()) {
                    ToastUtils.showShort(mContext, getString(R.string.choose_time_must_big_than_current));
                    return;
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Stores the time in getStringTime form, the same form submit parses with
                // normalParseTime.
                String time = TextUtils.getStringTime(calendar);
                mCurrentLiveStartTime = time;
                // The label is rebuilt from the stored string, so it shows exactly what will be
                // submitted.
                tvTime.setText(TextUtils.getLongTime(TextUtils.normalParseTime(time)));
                LogUtils.e(time);
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText(getString(R.string.cancel_))
                .setSubmitText(getString(R.string.certain_))
                .setContentSize(CommonUtils.px2sp(mContext, getResources().getDimensionPixelSize(R.dimen.text_large_size)))
                .setTitleSize(CommonUtils.px2sp(mContext, getResources().getDimensionPixelSize(R.dimen.text_large_size)))
                .setSubCalSize(CommonUtils.px2sp(mContext, getResources().getDimensionPixelSize(R.dimen.text_small_size)))
                .setTitleText(getString(R.string.start_time))
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(getResources().getColor(R.color.largeTextColor))
                .setSubmitColor(getResources().getColor(R.color.mainColor))
                .setCancelColor(getResources().getColor(R.color.mainColor))
                .setTitleBgColor(getResources().getColor(R.color.pickerview_bg_topbar))
                .setBgColor(getResources().getColor(R.color.backgroundColorNormal))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel(getString(R.string.year_), getString(R.string.month_), getString(R.string.day_), getString(R.string.hour_), getString(R.string.minutes_), "")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        pvTime.show();
    }

    /**
     * Offers duration choices of 0 to 23 hours and 0, 15, 30, 45 or 60 minutes, and stores the
     * chosen pair in mLiveHour and mLiveMinute.
     */
    private void popupTimeLong() {
        List<String> hourItems = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            hourItems.add(i + getString(R.string.hour_));
        }
        List<String> minuteItems = new ArrayList<>();
        // The limit of 65 with a step of 15 yields five entries, so the last index 4 means 60
        // minutes; for example, 1 hour plus index 4 gives 2.0 hours.
        for (int i = 0; i < 65; i = i + 15) {
            minuteItems.add(i + getString(R.string.minutes_));
        }
        pvTimeLongOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The picker indexes become the duration, e.g. options1 2 and option2 3 give 2
                // hours 45 minutes, shown as 2.75 hours.
                // A zero duration is refused, and the last accepted one and its label are kept.
                if (options1 == 0 && option2 == 0) {
                    ToastUtils.showShort(NewLiveActivity.this, getString(R.string.set_time_error));
                } else {
                    // The stored hour and minute are what submit adds to the start time.
                    mLiveHour = options1;
                    mLiveMinute = option2 * 15;
                    tvConfTime.setText((options1 + (option2 * 15.0) / 60) + getString(R.string.hour_));
                }
            }
        })
                .setTitleText(getString(R.string.conf_time_long))
                .setContentTextSize(CommonUtils.px2sp(mContext, getResources().getDimensionPixelSize(R.dimen.text_large_size)))
                .setTitleSize(CommonUtils.px2sp(mContext, getResources().getDimensionPixelSize(R.dimen.text_large_size)))
                .setSubCalSize(CommonUtils.px2sp(mContext, getResources().getDimensionPixelSize(R.dimen.text_small_size)))
                .isDialog(false)
                .build();
        // Two independent columns, hours and minutes; the null third list leaves only these two.
        pvTimeLongOptions.setNPicker(hourItems, minuteItems, null);
        // The duration is stored only when the user confirms a choice, in the listener above.
        pvTimeLongOptions.show();
    }

    /**
     * Called after createLive succeeds; shows a toast and closes the screen.
     */
    @Override
    public void onCreateLiveSuccess(BaseBean baseBean) {
        ToastUtils.showShort(mContext, getString(R.string.create_live_success));
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void onEditLiveSuccess(LiveDetailsBean data) {
        ToastUtils.showShort(mContext, getString(R.string.change_live_success));
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void onGetLiveDetailsSuccess(LiveDetailsBean data) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        refreshView(data);
    }

    @Override
    public void onError(String error) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        ToastUtils.showErrorStatus(mContext, error);
    }
}
