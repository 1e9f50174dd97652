package com.fenronix.khb.ui.host.sip;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fenronix.khb.R;
import com.fenronix.khb.controler.InstructManager;

/**
 * 呼叫SIP终端入会: the chair (extra "self_is_chair") calls a SIP number into the conference.
 */
public class SipActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean chair = getIntent().getBooleanExtra("self_is_chair", false);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        final EditText number = new EditText(this);
        number.setHint(R.string.sip_number);
        number.setInputType(InputType.TYPE_CLASS_PHONE);
        root.addView(number);
        Button call = new Button(this);
        call.setText(R.string.sip_call);
        call.setEnabled(chair);
        call.setOnClickListener(v -> {
            String sip = number.getText().toString().trim();
            if (TextUtils.isEmpty(sip)) return;
            InstructManager.callSip(sip);
            finish();
        });
        root.addView(call);
        setContentView(root);
    }
}
