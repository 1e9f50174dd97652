/*
 * Feeds the client list as a grouped list: each client in Holder is a group whose header row shows
 * the name, initial, role marks, sound state and default-camera state, and each of the client's
 * video devices is a child row showing live and camera state. Counts and items are read from the
 * Holder singleton at bind time, so the adapter keeps no copy of the data and shows Holder's
 * current state only when rows are rebound.
 */
package com.fenronix.khb.ui.host.clientList;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.entries.Client;
import com.fenronix.khb.entries.VideoDevice;
import com.fenronix.khb.type.SoundStateEnum;
import com.fenronix.khb.ui.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.fenronix.khb.ui.groupedadapter.holder.BaseViewHolder;
import com.fenronix.khb.utils.FirstLetterUtils;

class ClientListAdapter extends GroupedRecyclerViewAdapter {

    /**
     * Shared singleton; group positions are passed straight to its getClient lookup.
     */
    private Holder mHolder = Holder.getInstance();

    ClientListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getGroupCount() {
        return mHolder.getClientListSize();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Child count is the client's number of video devices, including any that the child binder
        // hides.
        return mHolder.getClient(groupPosition).getVdSize();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_client_layout;
    }

    @Override
    public int getFooterLayout(int viewType) {
        // No group has a footer, so no footer layout is supplied.
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_vd_layout;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        Client client = mHolder.getClient(groupPosition);
        if (client == null) return;
        holder.setText(R.id.first_letter, getFirstLabel(client.getNickName()));
        holder.setText(R.id.client_name, client.getNickName());
        holder.setVisible(R.id.client_mark, mHolder.isSelf(client.getId()));
        holder.setVisible(R.id.chair_remark, mHolder.isChair(client.getId()));
        holder.setVisible(R.id.share_remark, mHolder.isSharing(client.getId()));
        if(client.getSoundState() == SoundStateEnum.NORMAL){
            holder.setBackgroundRes(R.id.sound,R.mipmap.sound_no_opened);
        }else {
            holder.setBackgroundRes(R.id.sound,R.mipmap.sound_opened);
        }
        // Header icons reflect only the client's default device; the client's other devices appear
        // in child rows.
        VideoDevice vd = client.getDefaultVd();
        // A client with no default device gets no icon; the broadcast and live tags are hidden.
        if(vd == null) {
            holder.setBackgroundDrable(R.id.video_device,0);
            holder.setVisible(R.id.broadcasting, false);
            holder.setVisible(R.id.live_tag, false);
            return ;
        }
        holder.setVisible(R.id.broadcasting, vd.isBroadCast());
        // A device counts as live when its id equals Holder's current live device id; a null live
        // id matches nothing.
        if(vd.getId().equals(Holder.getInstance().getCurrentLiveVdId())){
            holder.setVisible(R.id.live_tag,true);
        }else {
            holder.setVisible(R.id.live_tag,false);
        }

        // Disabled takes precedence over open or closed when choosing the camera icon.
        if(vd.isDisable()){
            holder.setBackgroundRes(R.id.video_device,R.mipmap.vdieo_disable);
        }else {
            if(vd.isOpened()){
                holder.setBackgroundRes(R.id.video_device,R.mipmap.video_opened);
            }else {
                holder.setBackgroundRes(R.id.video_device,R.mipmap.video_no_opened);
            }
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        Client client = mHolder.getClient(groupPosition);
        if (client == null) return;
        VideoDevice vd = client.getVd(childPosition);
        if (vd == null) return;
        // Desktop-sharing devices are not listed as cameras
        if(vd.getId().contains("桌面")){
            // Hidden rows still count in getChildrenCount and are only set to GONE; every other
            // row is reset to VISIBLE because row views are recycled.
            holder.itemView.setVisibility(View.GONE);
        }else {
            holder.itemView.setVisibility(View.VISIBLE);
        }

        if(vd.getId().equals(Holder.getInstance().getCurrentLiveVdId())){
            holder.setVisible(R.id.live_tag,true);
        }else {
            holder.setVisible(R.id.live_tag,false);
        }

        if(vd.isDisable()){
            holder.setBackgroundRes(R.id.video_device,R.mipmap.vdieo_disable);
        }else {
            if(vd.isOpened()){
                holder.setBackgroundRes(R.id.video_device,R.mipmap.video_opened);
            }else {
                holder.setBackgroundRes(R.id.video_device,R.mipmap.video_no_opened);
            }
        }
    }


    /**
     * Initial shown in the header: a null or empty name gives an empty string, a first character
     * the lookup cannot map gives "#", otherwise the mapped letter is uppercased, e.g. a lookup
     * result of 'z' becomes "Z".
     */
    private String getFirstLabel(String name) {
        if (TextUtils.isEmpty(name)) return "";
        Character character = FirstLetterUtils.getFirstLetter(name.charAt(0));
        return character != null ? character.toString().toUpperCase() : "#";
    }
}
