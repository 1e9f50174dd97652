/*
 * Fills two fields from the stored server settings and saves them back through the header's right
 * button after checking them. A bad host or port leaves the stored values unchanged and shows a
 * toast; a good pair is saved and the screen closes.
 */
package com.ralnoren.dkl.ui.login;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.bean.common.ServerBean;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.TextUtils;
import com.ralnoren.dkl.utils.ToastUtils;
import com.ralnoren.dkl.widget.Common.HeaderView;

/**
 * Shows and edits the API server (host and port) the app talks to. Saving writes it with
 * SpUtils.saverServerPort; ApiManager builds its next requests, and CommonData.mainUrl, from it.
 */
public class SetServerActivity extends BaseActivity {
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.et_server)
    EditText etServer;
    @BindView(R.id.et_port)
    EditText etPort;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_server);
        ButterKnife.bind(this);
        ServerBean server = SpUtils.getServerPort(mContext);
        etServer.setText(server.getServerUrl());
        etPort.setText(server.getPort());
        headerView.setHeader(getString(R.string.set_server))
                .setLeftText(getString(R.string.back_))
                .setRightText(getString(R.string.save_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                        save();
                    }
                });
    }

    /**
     * The host is only checked for being non-empty; its form is not examined.
     */
    private void save() {
        String server = etServer.getText().toString().trim();
        String port = etPort.getText().toString().trim();
        if (TextUtils.isEmpty(server)) {
            ToastUtils.showShort(mContext, getString(R.string.server_host_empty));
        } else if (!port.matches("\\d{1,5}") || Integer.parseInt(port) > 65535) {
            ToastUtils.showShort(mContext, getString(R.string.server_port_invalid));
        } else {
            SpUtils.saverServerPort(mContext, server, port);
            ToastUtils.showShort(mContext, getString(R.string.server_saved));
            AppManager.getAppManager().finishActivity();
        }
    }
}
