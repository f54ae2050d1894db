package flc.ast.fragment.vip;

import androidx.lifecycle.Observer;

import flc.ast.adapter.StkBaseAdapter;
import flc.ast.bean.VipBean;

/** Refills both grids from the fragment's data when VipViewModel.refreshData changes. */
public class AdapterRefreshObserver implements Observer<Object> {
    private final VipFragment fragment;
    private final StkBaseAdapter<VipBean> filterAdapter;
    private final StkBaseAdapter<VipBean> styleAdapter;

    public AdapterRefreshObserver(VipFragment fragment, StkBaseAdapter<VipBean> filterAdapter, StkBaseAdapter<VipBean> styleAdapter) {
        this.fragment = fragment;
        this.filterAdapter = filterAdapter;
        this.styleAdapter = styleAdapter;
    }

    @Override
    public void onChanged(Object o) {
        // A list not loaded yet leaves its grid as it is.
        if (VipFragment.getFilterData(fragment) != null) filterAdapter.setList(VipFragment.getFilterData(fragment));
        if (VipFragment.getStyleData(fragment) != null) styleAdapter.setList(VipFragment.getStyleData(fragment));
    }
}
