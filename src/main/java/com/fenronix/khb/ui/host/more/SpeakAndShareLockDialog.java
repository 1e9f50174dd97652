package com.fenronix.khb.ui.host.more;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.controler.InstructManager;
import com.fenronix.khb.entries.ConfDesc;
import com.fenronix.khb.ui.widget.SwitchView;
import com.fenronix.khb.ui.widget.dialog.base.BottomBaseDialog;

/**
 * 发言锁定 / 共享锁定: a switch for the conference's speak lock, or its share lock.
 */
public class SpeakAndShareLockDialog extends BottomBaseDialog<SpeakAndShareLockDialog> {
    private final boolean mIsShare;
    private OnLockCompleteListener mListener;
    private SwitchView mSwitch;

    public interface OnLockCompleteListener {
        void onLockComplete(boolean locked);
    }

    public SpeakAndShareLockDialog(Context context, boolean isShare) {
        super(context);
        mIsShare = isShare;
        widthScale(0.5f);
    }

    public void setOnLockCompleteListener(OnLockCompleteListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView() {
        LinearLayout line = new LinearLayout(context);
        line.setGravity(Gravity.CENTER_VERTICAL);
        line.setBackgroundColor(Color.WHITE);
        line.setPadding(32, 32, 32, 32);
        TextView tv = new TextView(context);
        tv.setText(mIsShare ? R.string.lock_share : R.string.lock_speak);
        line.addView(tv, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        mSwitch = new SwitchView(context, null);
        mSwitch.setOnStateChangedListener((view, isOpened) -> {
            view.setOpened(isOpened);
            if (mIsShare) InstructManager.shareLock(isOpened);
            else InstructManager.speakLock(isOpened);
            if (mListener != null) mListener.onLockComplete(isOpened);
        });
        line.addView(mSwitch, new LinearLayout.LayoutParams(96, 48));
        return line;
    }

    @Override
    public void setUiBeforeShow() {
        ConfDesc desc = Holder.getInstance().getConf().getConfDesc();
        mSwitch.setOpened(mIsShare ? desc.isLockShare() : desc.isLockSpeak());
    }
}
