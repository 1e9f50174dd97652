/*
 * Lets the user pass a group's manager role to another member. onCreate reads the member list from
 * the "confGroupListUserBean" extra, leaves out the signed-in user, and fills two parallel lists:
 * names, which are shown, and uids. A tap sends the uid at the tapped position, with the "gid"
 * extra, to the presenter. Success shows a toast and closes the screen; an error only shows a
 * toast, so another member can be picked.
 */
package com.ralnoren.dkl.ui.contact.group;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.bean.common.UserBean;
import com.ralnoren.dkl.bean.group.ConfGroupListUserBean;
import com.ralnoren.dkl.presenter.ConfGroupPresenter;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.ToastUtils;
import com.ralnoren.dkl.view.confgroup.EditConfgroupView;
import com.ralnoren.dkl.widget.Common.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the other members of the group ("confGroupListUserBean", "gid") as candidates for its
 * manager; picking one hands the role over and closes the screen.
 */
public class ChangeManagerActivity extends BaseActivity implements EditConfgroupView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_list);
        ((HeaderView) findViewById(R.id.header_view)).setHeader(getString(R.string.change_manager))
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
        ConfGroupListUserBean bean = (ConfGroupListUserBean) getIntent().getSerializableExtra("confGroupListUserBean");
        // Compared with each member's uid so the current user is never offered as a candidate.
        String myUid = SpUtils.getUserInfo(mContext).getUid();
        List<String> names = new ArrayList<>();
        // Kept in step with names: both are appended together, so a list position indexes both.
        List<String> uids = new ArrayList<>();
        for (UserBean user : bean.getList()) {
            if (!user.getUid().equals(myUid)) {
                names.add(user.getNickname());
                uids.add(user.getUid());
            }
        }
        ConfGroupPresenter presenter = new ConfGroupPresenter(this);
        // Defaults to 0 when the "gid" extra is absent.
        long gid = getIntent().getLongExtra("gid", 0);
        ListView listView = findViewById(R.id.lv_contact);
        listView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, names));
        // Each tap sends its own request; nothing stops a second tap while the first is still
        // pending.
        listView.setOnItemClickListener((parent, view, position, id) -> presenter.changeConfgroupManager(SpUtils.getToken(mContext), gid, uids.get(position)));
    }

    @Override
    public void onEditConfgroupSuccess(String data) {
        ToastUtils.showShort(mContext, getString(R.string.change_success));
        // Closes this activity itself, not whatever happens to be on top.
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void onError(String error) {
        ToastUtils.showErrorStatus(mContext, error);
    }
}
