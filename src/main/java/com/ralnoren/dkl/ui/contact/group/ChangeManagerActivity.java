package com.ralnoren.dkl.ui.contact.group;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.bean.common.UserBean;
import com.ralnoren.dkl.bean.group.ConfGroupListUserBean;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.ToastUtils;
import com.ralnoren.dkl.widget.Common.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the other members of the group ("confGroupListUserBean") as candidates for its manager.
 * The server API has no route that hands the manager role over, so picking one only says so.
 */
public class ChangeManagerActivity extends BaseActivity {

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
        String myUid = SpUtils.getUserInfo(mContext).getUid();
        List<String> names = new ArrayList<>();
        for (UserBean user : bean.getList()) {
            if (!user.getUid().equals(myUid)) {
                names.add(user.getNickname());
            }
        }
        ListView listView = findViewById(R.id.lv_contact);
        listView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> ToastUtils.showShort(mContext, getString(R.string.not_suppert)));
    }
}
