/*
 * Full-screen popup listing conference clients as grouped rows, where each group stands for a
 * client and each child row for one of that client's video devices. A tap on either row hands the
 * matching VideoDevice to ClientItemOperator, which shows that item's options. Showing the popup
 * registers it on the default EventBus and refreshes the title count and the list. Dismissing it
 * unregisters it again, so list-change messages are handled only while it is visible.
 */
package com.fenronix.khb.ui.host.clientList;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.entries.VideoDevice;
import com.fenronix.khb.msg.NormalMsg;
import com.fenronix.khb.ui.base.VideoController;
import com.fenronix.khb.ui.chat.ChatFragment;
import com.fenronix.khb.ui.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.fenronix.khb.ui.groupedadapter.holder.BaseViewHolder;
import com.fenronix.xview.utils.XviewLog;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserLayout extends PopupWindow implements View.OnClickListener, ClientItemOperator.OperateListener {
    private ClientListAdapter mAdapter;
    private Context mContext;
    private RecyclerView mRecycleView;
    private TextView mTitleTv;
    private View mChatBtn;
    private ClientItemOperator mOperator;
    private Holder mHolder;
    private ChatFragment mChatFragment;

    /**
     * Forwards the controller to the item operator so that option actions can reach video control;
     * with no operator this does nothing.
     */
    public void setVideoController(VideoController mVideoController) {
        if(mOperator!=null){
            mOperator.setUserControlListener(mVideoController);
        }
    }

    /**
     * @param context 上下文
     * @param height  高度
     */
    public UserLayout(Context context, int height) {
        mContext = context;
        // Both dimensions are MATCH_PARENT, so the popup covers the whole window.
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(context).inflate(R.layout.client_list_layout, null);
        this.setAnimationStyle(R.style.popWindow_bottom_style);
        setContentView(view);
        // init must run before initListView, because the click listeners there use mOperator and
        // mHolder, and the adapter is attached to mRecycleView.
        init(context, view);
        initListView();
    }

    private void init(final Context context, View view) {
        mHolder = Holder.getInstance();
        mOperator = new ClientItemOperator(context, this);
        mRecycleView = view.findViewById(R.id.list_view);
        TextView tv = view.findViewById(R.id.id_close);
        tv.setOnClickListener(this);
        mTitleTv = view.findViewById(R.id.id_title);
        mChatBtn = view.findViewById(R.id.id_chat);
        mChatBtn.setOnClickListener(this);
        mChatFragment = new ChatFragment();
    }

    private void initListView() {
        mAdapter = new ClientListAdapter(mContext);
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycleView.setAdapter(mAdapter);

        mAdapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
                // Group positions are used directly as Holder client indices, so the adapter's
                // groups must follow Holder's client order; a header tap acts on the client's
                // default device.
                mOperator.showItemOption(mHolder.getClient(groupPosition).getDefaultVd());
            }
        });

        mAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                // Child positions index the client's devices: groupPosition 1 and childPosition 0
                // pick the first device of the second client.
                VideoDevice vd = mHolder.getClient(groupPosition).getVd(childPosition);
                mOperator.showItemOption(vd);

            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Registration follows super.showAtLocation and is undone in dismiss; updateUiData then
        // catches up on any changes made while the popup was hidden.
        EventBus.getDefault().register(this);

        updateUiData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClientEnterOrLeave(NormalMsg msg) {
        switch (msg.getMsgType()) {
            // Type 24580 refreshes only the adapter, through update, and leaves the title; the
            // other listed types also rewrite the client count in the title.
            case 24580:
                update(false);
                break;
            case 12293:
            case 16388:
                updateUiData();
                break;
            case 8197:
                updateUiData();
                break;
            case 8198:
                updateUiData();
                break;
        }
    }

    //用户刷新数据
    private void updateUiData() {
        XviewLog.ai("UserLayout  updateUiData");
        // The user count from Holder fills the format string; for example, 3 clients put 3 into
        // the title. Locale.CHINA fixes the number formatting.
        mTitleTv.setText(String.format(Locale.CHINA, mContext.getString(R.string.user_format), mHolder.getClientListSize()));
        if (mAdapter != null)
            mAdapter.changeDataSet();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Pairs with the register call in showAtLocation.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.id_close) {
            dismiss();
        } else if (id == R.id.id_chat) {
            // Chat is requested by posting message type 24578 for another subscriber to handle,
            // and the popup stays open.
            EventBus.getDefault().post(new NormalMsg(24578));
        }
    }

    @Override
    public void update(boolean hasForeccused) {
        mAdapter.changeDataSet();

    }
}
