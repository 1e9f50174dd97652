package com.fenronix.khb.ui.host.share;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fenronix.khb.Holder;
import com.fenronix.khb.bean.CloudDoc;

import java.util.ArrayList;
import java.util.List;

/**
 * 云文档列表: picking one hands it to the listener.
 */
public class CloudDocListDialogFragment extends DialogFragment {
    private CloudDocItemClickListener mListener;

    public interface CloudDocItemClickListener {
        void onItemClick(int position, CloudDoc doc);
    }

    public void setOnDocItemClickListener(CloudDocItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final List<CloudDoc> docs = Holder.getInstance().getCurCloudDocList() == null
                ? new ArrayList<CloudDoc>() : Holder.getInstance().getCurCloudDocList();
        List<String> names = new ArrayList<>();
        for (CloudDoc d : docs) names.add(d.getFileName());
        ListView lv = new ListView(getContext());
        lv.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        lv.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            if (mListener != null) mListener.onItemClick(position, docs.get(position));
        });
        return lv;
    }
}
