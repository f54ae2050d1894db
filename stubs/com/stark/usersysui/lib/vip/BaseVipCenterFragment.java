// Stand-in for the maker's VIP centre page (com.stark.usersysui): the product list; only the members this app uses.
package com.stark.usersysui.lib.vip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BaseVipCenterFragment extends Fragment {
    // One row per product, shown as its text.
    private final BaseQuickAdapter<Object, BaseViewHolder> vipAdapter = new BaseQuickAdapter<Object, BaseViewHolder>(android.R.layout.simple_list_item_1) {
        @Override
        protected void convert(BaseViewHolder holder, Object item) {
            holder.setText(android.R.id.text1, String.valueOf(item));
        }
    };
    // The selected product; -1 while the list is empty.
    public int selPosition = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(vipAdapter);
        return list;
    }

    // The stand-in shows no loading dialog, so there is nothing to dismiss.
    public void dismissDialog(long delayMillis) {
    }

    public static BaseQuickAdapter<Object, BaseViewHolder> getVipAdapter(BaseVipCenterFragment f) {
        return f.vipAdapter;
    }

    // Selects the first product once the list is in.
    public static void onVipListLoaded(BaseVipCenterFragment f) {
        f.selPosition = f.vipAdapter.getData().isEmpty() ? -1 : 0;
    }
}
