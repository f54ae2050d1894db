package flc.ast.fragment.vip;

import flc.ast.adapter.StkBaseAdapter;
import flc.ast.bean.VipBean;

/** Redraws the rows of a collected or uncollected style, as FilterCollectListener does for filters. */
public class StyleCollectListener extends FilterCollectListener {
    public StyleCollectListener(VipFragment fragment, StkBaseAdapter<VipBean> adapter) {
        super(fragment, adapter);
    }
}
