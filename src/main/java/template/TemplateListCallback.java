/*
 * Maps each StkResBean to a VipBean with name, thumbnail URL and id, reports the list to callback,
 * then either requests page + 1 or posts the current page to refreshData.
 */
package template;

import java.util.ArrayList;
import java.util.List;

import callback.PicTemplateCallback;
import flc.ast.bean.VipBean;
import flc.ast.fragment.vip.VipFragment;
import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.bean.StkResBean;

/** Turns one page of templates into style beans, asks for the next page while pages come back full. */
public class TemplateListCallback implements IReqRetCallback {
    /**
     * Only an exactly full page continues: 100 items on page 2 fetch page 3, while 37 items stop
     * there.
     */
    private static final int PAGE_SIZE = 100;
    private final int page;
    private final PicTemplateCallback callback;
    private final VipFragment fragment;

    public TemplateListCallback(int page, PicTemplateCallback callback, VipFragment fragment) {
        this.page = page;
        this.callback = callback;
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean success, String msg, Object data) {
        List<VipBean> beans = null;
        // Null data leaves beans null; callback receives null and paging stops.
        if (data != null) {
            beans = new ArrayList<>();
            for (Object o : (List) data) {
                StkResBean res = (StkResBean) o;
                VipBean bean = new VipBean();
                bean.name = res.name;
                bean.thumb_url = res.getThumbUrl();
                bean.templateId = res.id;
                beans.add(bean);
            }
        }
        // The callback runs before the next request, so every page, failed or not, is reported.
        callback.onResult(success, msg, beans);
        if (beans != null && beans.size() == PAGE_SIZE) {
            VipFragment.loadStylePicture(page + 1, callback, fragment);
        } else {
            // The last page is in: the grids show what was collected.
            fragment.mViewModel.refreshData.setValue(page);
        }
    }
}
