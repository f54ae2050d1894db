package flc.ast.fragment.vip;

import flc.ast.bean.VipBean;
import flc.ast.utils.BaseCollectManager2;

/** The collected styles, shared by every screen. */
public final class StyleCollect {
    public static final BaseCollectManager2<VipBean> manager = new BaseCollectManager2<>("collect_style", VipBean.class);
}
