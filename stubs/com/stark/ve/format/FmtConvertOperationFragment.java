// Stand-in for the maker's format-conversion options page (com.stark.ve): a format list; only the members this app uses.
package com.stark.ve.format;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;

import app.ui.CallbackAdapter;
import stark.common.basic.media.video.VideoFormat;

public class FmtConvertOperationFragment extends Fragment {
    public FormatAdapter mFormatAdapter = new FormatAdapter();
    public VideoFormat mSelVideoFormat;
    private TextView tvSelFormat;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        tvSelFormat = new TextView(context);
        root.addView(tvSelFormat);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(mFormatAdapter);
        root.addView(list);
        mFormatAdapter.setOnItemClickListener(new CallbackAdapter(this));
        return root;
    }

    public void updateSelFormatView(VideoFormat format) {
        if (tvSelFormat != null) tvSelFormat.setText(format == null ? "" : format.name());
    }

    // Lists every format; the selected row is marked selected.
    public static class FormatAdapter extends BaseQuickAdapter<VideoFormat, BaseViewHolder> {
        public int selectedPosition = -1;

        public FormatAdapter() {
            super(android.R.layout.simple_list_item_1, new ArrayList<>(Arrays.asList(VideoFormat.values())));
        }

        @Override
        protected void convert(BaseViewHolder holder, VideoFormat item) {
            holder.setText(android.R.id.text1, item.name());
            holder.itemView.setSelected(getItemPosition(item) == selectedPosition);
        }
    }
}
