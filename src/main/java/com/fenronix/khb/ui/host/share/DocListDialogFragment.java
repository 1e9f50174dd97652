package com.fenronix.khb.ui.host.share;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fenronix.khb.Holder;
import com.fenronix.khb.bean.DocShare;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议中的文档列表: picking one hands it to the listener.
 */
public class DocListDialogFragment extends DialogFragment {
    private DocItemClickListener mListener;

    public interface DocItemClickListener {
        void onItemClick(int position, DocShare doc);
    }

    public void setOnDocItemClickListener(DocItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final List<DocShare> docs = Holder.getInstance().getCurDocList() == null
                ? new ArrayList<DocShare>() : Holder.getInstance().getCurDocList();
        List<String> names = new ArrayList<>();
        for (DocShare d : docs) names.add(d.getName());
        ListView lv = new ListView(getContext());
        lv.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        lv.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            if (mListener != null) mListener.onItemClick(position, docs.get(position));
        });
        return lv;
    }
}
