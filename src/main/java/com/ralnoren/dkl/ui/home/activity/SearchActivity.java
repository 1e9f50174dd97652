/*
 * Searches shops or goods by keyword, lists the matches and opens a web page for the tapped item.
 * The radio group picks the search kind: "shop" when the left button is checked, "good" otherwise.
 * A search runs when the keyboard's search action fires, or when the kind is switched while text
 * is present. getData records the requested kind and asks CompanyPresenter for results.
 * onGetShopListSuccess then fills the adapter and fixes the shown kind, which the item click uses
 * to build the URL.
 */
package com.ralnoren.dkl.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.base.CommonData;
import com.ralnoren.dkl.ui.CommonWebActivity;
import com.ralnoren.dkl.ui.home.CompanyPresenter;
import com.ralnoren.dkl.ui.home.GetShopListView;
import com.ralnoren.dkl.ui.home.adapter.CompanyShowAdapter;
import com.ralnoren.dkl.ui.home.bean.UserShopBean;
import com.ralnoren.dkl.ui.home.bean.UserShopListBean;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.ToastUtils;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class SearchActivity extends BaseActivity implements GetShopListView {

    @BindView(R.id.header_view)
    HeaderView mHeaderView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rg_check)
    RadioGroup rgCheck;
    @BindView(R.id.rb_left)
    RadioButton rbLeft;
    @BindView(R.id.rb_right)
    RadioButton rbRight;
    @BindView(R.id.rv)
    RecyclerView rv;

    private CompanyShowAdapter mCompanyShowAdapter;

    /**
     * Sends its results back through this activity's GetShopListView callbacks,
     * onGetShopListSuccess or onError.
     */
    private CompanyPresenter mGetShopListPresenter;

    /**
     * Kind ("shop" or "good") of the latest request, set when that request is sent.
     */
    private String mRequestedType;

    /**
     * Kind of the results now on screen. It is copied from mRequestedType only on success, so a
     * failed request keeps the old value and item clicks still match the listed items. It is null
     * until the first success.
     */
    private String mShownType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        // A missing extra defaults to 1, the shop search.
        int type = getIntent().getIntExtra("type", 1);

        mGetShopListPresenter = new CompanyPresenter(this);

        initHeadView();
        initView(type);
    }

    /**
     * Sends the query text with the user's stored token; results or errors arrive later through
     * the callbacks below.
     */
    private void getData(String none, String type) {
        mRequestedType = type;
        mGetShopListPresenter.getSearchShopList(SpUtils.getToken(mContext), none, type);
    }

    private void initView(int type) {

        // Only 1 and 2 are handled. Any other type leaves the hint unset and neither button
        // checked, so searches run as "good" because rbLeft is unchecked.
        switch (type) {
            case 1:
                etSearch.setHint(getString(R.string.input_home_name));
                rbLeft.setChecked(true);
                break;
            case 2:
                etSearch.setHint(getString(R.string.input_service_name));
                rbRight.setChecked(true);
                break;
        }

        // The listener is registered after the initial check above, so that setChecked call does
        // not reach it.
        rgCheck.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // With an empty box, switching only changes the hint; otherwise the same text is
                // searched again under the new kind. rbLeft is read instead of id, which gives the
                // same answer once the change has happened.
                if ("".equals(etSearch.getText().toString())) {
                    if (id == R.id.rb_left) {
                        etSearch.setHint(getString(R.string.input_home_name));
                    } else if (id == R.id.rb_right) {
                        etSearch.setHint(getString(R.string.input_service_name));
                    }
                } else {
                    getData(etSearch.getText().toString(), rbLeft.isChecked() ? "shop" : "good");
                }
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(this));
        mCompanyShowAdapter = new CompanyShowAdapter(this);
        rv.setAdapter(mCompanyShowAdapter);

        mCompanyShowAdapter.setOnCompanyItemClickListener(new CompanyShowAdapter.OnCompanyItemClickListener() {
            @Override
            public void companyItemClick(int position, UserShopBean bean) {
                Intent intent = new Intent(mContext, CommonWebActivity.class);

                String serial = bean.getSerial();
                intent.putExtra("header", bean.getName());
                // The search type of the shown results decides the URL. Shop items use their own
                // serial as sid. Goods use the owning shop's serial as sid and their own
                // serial as gid.
                if ("shop".equals(mShownType)) {
                    // For example, serial "S1" gives mainUrl + "/duokelai1/index.html?sid=S1".
                    intent.putExtra("url", CommonData.mainUrl + "/duokelai1/index.html?sid=" + serial);
                } else {
                    String shop_serial = bean.getShop_serial();
                    // For example, shop serial "S1" and item serial "G7" give mainUrl +
                    // "/duokelai1/index.html?sid=S1&gid=G7".
                    intent.putExtra("url", CommonData.mainUrl + "/duokelai1/index.html?sid=" + shop_serial + "&gid=" + serial);
                }

                startActivity(intent);
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action triggers a query. Returning false leaves the event
                // unconsumed, so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getData(etSearch.getText().toString(), rbLeft.isChecked() ? "shop" : "good");
                }

                return false;
            }
        });
    }

    private void initHeadView() {

        // The left button closes this screen through AppManager; the right button does nothing.
        mHeaderView.setHeader(getString(R.string.search_)).setLeftText(getString(R.string.back_)).setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
            @Override
            public void onLeftClick() {
                AppManager.getAppManager().finishActivity();
            }

            @Override
            public void onRightClick() {

            }
        });
    }

    @Override
    public void onGetShopListSuccess(UserShopListBean userShopBeans) {
        mShownType = mRequestedType;
        // The adapter receives the whole result bean, and the list is redrawn in full.
        mCompanyShowAdapter.udpateCompanyData(userShopBeans);
        mCompanyShowAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String error) {
        // Shows the error; the list and the shown kind stay as they were.
        ToastUtils.showErrorStatus(this, error);
    }
}
