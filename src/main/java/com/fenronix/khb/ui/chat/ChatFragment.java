/*
 * A dialog that lists the conference chat and sends new lines. The list is rebuilt from Holder's
 * message list, as "nickname: text" lines, each time a NewChatMsg event arrives on the main
 * thread. The event's start and end are not used. Sending goes through InstructManager and leaves
 * the local list alone, so a sent line appears when a NewChatMsg arrives or the view is made
 * again. EventBus registration follows the view's lifetime: onCreateView registers the fragment
 * and onDestroyView unregisters it.
 */
package com.fenronix.khb.ui.chat;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.controler.InstructManager;
import com.fenronix.khb.msg.NewChatMsg;
import com.fenronix.khb.ui.chat.bean.ChatMsg;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议聊天: the conference's messages (Holder) and a box to send one.
 */
public class ChatFragment extends DialogFragment {
    private ArrayAdapter<String> mAdapter;
    /**
     * This list backs mAdapter. refresh clears and refills it, and refresh runs only from
     * onCreateView and from main-thread events.
     */
    private final List<String> mLines = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(getContext());
        mAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, mLines);
        list.setAdapter(mAdapter);
        // A height of 0 with a weight of 1 lets the list take all the space left above the input
        // bar.
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(getContext());
        final EditText input = new EditText(getContext());
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(getContext());
        send.setText(R.string.send_);
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            // Blank or whitespace-only input is ignored and stays in the box.
            if (TextUtils.isEmpty(text)) return;
            InstructManager.sendChatMsg(text);
            input.setText("");
        });
        bar.addView(send);
        root.addView(bar);
        // This must come after mAdapter is created, because refresh notifies the adapter.
        refresh();
        // This is paired with unregister in onDestroyView. EventBus throws if one object registers
        // twice, so each registration must be undone before the view is created again.
        EventBus.getDefault().register(this);
        return root;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewChatMsg(NewChatMsg msg) {
        refresh();
    }

    private void refresh() {
        mLines.clear();
        for (ChatMsg m : Holder.getInstance().getMessageList()) {
            mLines.add(m.getNickName() + ": " + m.getText());
        }
        mAdapter.notifyDataSetChanged();
    }

    /** The room asked for portrait to show the chat; closing it turns the room back to landscape. */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getActivity() != null) getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
