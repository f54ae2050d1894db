package flc.ast.fragment.vip;

import flc.ast.bean.VipBean;
import flc.ast.utils.BaseCollectManager2;

/** The collected filters, shared by every screen. */
public final class FilterCollect {
    public static final BaseCollectManager2<VipBean> manager = new BaseCollectManager2<>("collect_filter", VipBean.class);
}
