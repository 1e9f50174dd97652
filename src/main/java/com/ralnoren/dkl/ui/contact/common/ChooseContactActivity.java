/*
 * Edits a group's membership through one checklist. Loading takes one or two steps:
 * ConfGroupPresenter first returns the group's members. In add mode, ContactPresenter then returns
 * the user's contacts and colleagues, and show() lists those not in the group. In delete mode,
 * show() lists the members themselves. The current user is left out in both modes. candidates and
 * names are parallel lists behind the ListView, so row i stands for candidates[i]. The complete
 * button sends the ticked uids, joined by commas, to the append or remove API on an io thread, and
 * handles the reply on the main thread.
 */
package com.ralnoren.dkl.ui.contact.common;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.api.ApiManager;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.base.BaseBean;
import com.ralnoren.dkl.bean.common.UserBean;
import com.ralnoren.dkl.bean.group.ConfGroupListUserBean;
import com.ralnoren.dkl.presenter.ConfGroupPresenter;
import com.ralnoren.dkl.presenter.ContactPresenter;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.TextUtils;
import com.ralnoren.dkl.utils.ToastUtils;
import com.ralnoren.dkl.view.confgroup.GetConfGroupUserListView;
import com.ralnoren.dkl.view.contact.GetPrivateAndDepartmentListView;
import com.ralnoren.dkl.widget.Common.HeaderView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Adds members to the group "gid" ("flag" add: the user's contacts and colleagues not yet in it)
 * or removes them ("flag" delete: the other members); the ticked ones are sent on "complete".
 */
public class ChooseContactActivity extends BaseActivity implements GetConfGroupUserListView, GetPrivateAndDepartmentListView {
    /**
     * Row i of the list is candidates[i], and names[i] is its label. Both lists must only ever
     * grow together.
     */
    private final List<UserBean> candidates = new ArrayList<>();
    /**
     * The adapter's backing list. Changes show only after notifyDataSetChanged.
     */
    private final List<String> names = new ArrayList<>();
    /**
     * Empty until the group's member list arrives, then replaced by it. isMember compares against
     * this list.
     */
    private List<UserBean> members = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private ListView listView;
    private boolean isAdd;
    private long gid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_list);
        // Any flag other than "add", including a missing one, means delete mode.
        isAdd = "add".equals(getIntent().getStringExtra("flag"));
        // A missing "gid" becomes 0, and that value is what gets sent to the server.
        gid = getIntent().getLongExtra("gid", 0);
        ((HeaderView) findViewById(R.id.header_view))
                .setHeader(getString(isAdd ? R.string.add_memeber : R.string.book_remove_member))
                .setLeftText(getString(R.string.back_))
                .setRightText(getString(R.string.complete_))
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
        listView = findViewById(R.id.lv_contact);
        // Multiple choice mode makes the list keep the ticked rows that submit reads through
        // getCheckedItemPositions.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_multiple_choice, names);
        listView.setAdapter(adapter);
        new ConfGroupPresenter(this).getConfGroupUserList(SpUtils.getToken(mContext), gid);
    }

    /**
     * A linear scan comparing uids, so it costs one pass over members for each user checked.
     */
    private boolean isMember(UserBean user) {
        for (UserBean member : members) {
            if (member.getUid().equals(user.getUid())) {
                return true;
            }
        }
        return false;
    }

    private void show(List<UserBean> users) {
        String myUid = SpUtils.getUserInfo(mContext).getUid();
        for (UserBean user : users) {
            // In add mode (isAdd true), a user is kept when isMember is false. In delete mode, a
            // user is kept when isMember is true. For example, a non-member in add mode gives
            // false != true, so the user is listed. The logged-in user's uid is always skipped.
            if (!user.getUid().equals(myUid) && isMember(user) != isAdd) {
                candidates.add(user);
                // The label is the nickname, or the username when TextUtils.isEmpty reports the
                // nickname empty.
                names.add(TextUtils.isEmpty(user.getNickname()) ? user.getUsername() : user.getNickname());
            }
        }
        // show() only appends. Each load path calls it once, so the list is not doubled.
        adapter.notifyDataSetChanged();
    }

    private void submit() {
        StringBuilder uids = new StringBuilder();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        // Rows map to candidates by index, and unticked or never-touched positions read as false.
        // With rows 0 and 2 ticked and uids "7" and "9", the result is "7,9".
        for (int i = 0; i < candidates.size(); i++) {
            if (checked.get(i)) {
                uids.append(uids.length() == 0 ? "" : ",").append(candidates.get(i).getUid());
            }
        }
        // If nothing is ticked, the request is not sent and the screen stays open without a
        // message.
        if (uids.length() == 0) {
            return;
        }
        String token = SpUtils.getToken(mContext);
        // The same gid and uid list go to either the append or the remove endpoint, depending on
        // the mode.
        Observable<BaseBean> call = isAdd ? ApiManager.getApiService().appendFromConfgroup(token, gid, uids.toString())
                : ApiManager.getApiService().removeFromConfgroup(token, gid, uids.toString());
        // A successful reply shows a toast and closes. A reply that reports failure passes its
        // status to onError, and a thrown error passes its text. In both failure cases the screen
        // stays open.
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            if (bean.isSuccess()) {
                ToastUtils.showShort(mContext, getString(R.string.change_success));
                finish();
            } else {
                onError(bean.getStatus());
            }
        }, e -> onError(e.toString()));
    }

    @Override
    public void onGetConfGroupUserListSuccess(ConfGroupListUserBean bean) {
        // Kept for isMember in add mode. In delete mode it is also the list shown.
        members = bean.getList();
        if (isAdd) {
            // Add mode needs the second request before anything can be listed, and its result
            // arrives in onGetPrivateAndDepartmentListSuccess.
            new ContactPresenter(this).getPrivateAndDepartmentList(SpUtils.getToken(mContext));
        } else {
            show(members);
        }
    }

    @Override
    public void onGetPrivateAndDepartmentListSuccess(List<UserBean> list) {
        // Filters the contacts and colleagues against members and shows those not already in the
        // group.
        show(list);
    }

    @Override
    public void onError(String error) {
        // Used by both presenters, by the API error path and by an unsuccessful API reply, so
        // every failure ends up as a status toast.
        ToastUtils.showErrorStatus(mContext, error);
    }
}
