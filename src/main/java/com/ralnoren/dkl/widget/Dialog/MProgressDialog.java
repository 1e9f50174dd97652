package com.ralnoren.dkl.widget.Dialog;

import android.app.Dialog;
import android.content.Context;

import com.ralnoren.dkl.R;

/**
 * "Loading" dialog shown while a request runs; the back key closes it, a touch outside does not.
 */
public class MProgressDialog extends Dialog {

    private MProgressDialog(Context context) {
        super(context, R.style.normal_dialog);
        setContentView(R.layout.widget_progress_dialog);
        setCanceledOnTouchOutside(false);
    }

    public static class Builder {
        private final Context mContext;

        public Builder(Context context) {
            mContext = context;
        }

        public MProgressDialog build() {
            return new MProgressDialog(mContext);
        }
    }
}
