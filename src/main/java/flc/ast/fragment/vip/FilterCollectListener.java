/*
 * Listens to a collect manager and, on each add or delete, asks VipFragment to redraw that bean's
 * row in the given adapter.
 */
package flc.ast.fragment.vip;

import flc.ast.adapter.StkBaseAdapter;
import flc.ast.bean.VipBean;
import flc.ast.utils.BaseCollectManager2;

/** Redraws the rows of a collected or uncollected filter. */
public class FilterCollectListener implements BaseCollectManager2.Listener<VipBean> {
    /**
     * The fragment is kept only to pass it to refreshAdapterItem.
     */
    private final VipFragment fragment;
    private final StkBaseAdapter<VipBean> adapter;

    public FilterCollectListener(VipFragment fragment, StkBaseAdapter<VipBean> adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onCollectChanged(VipBean bean) {
        VipFragment.refreshAdapterItem(fragment, adapter, bean);
    }
}
