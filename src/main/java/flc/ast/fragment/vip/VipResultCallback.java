/*
 * One class serves as both an activity-result callback and a template callback, with a type code
 * choosing what the untyped target is: types 0 and 2 expect a VipFragment, type 1 a
 * UserLiveDataObserver. The photo-picker result goes to a VipFragment: the first chosen path
 * becomes the thumbnail of the remembered filter item, which then opens FilterProductionActivity.
 * Template results either open a template editor (0), attach thumbnails to the prepared filter
 * beans (1) or append to the style list (2).
 */
package flc.ast.fragment.vip;

import androidx.activity.result.ActivityResultCallback;

import callback.PicTemplateCallback;

import com.blankj.utilcode.util.W_2;
import com.blankj.utilcode.util.o_2;
import com.stark.imgmodel.lib.core.ImgModelBean;
import com.stark.imgmodel.lib.core.ImgModelUtil;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.activity.FilterProductionActivity;
import flc.ast.activity.MyImgModelMakeActivity;
import flc.ast.bean.VipBean;

import java.util.ArrayList;
import java.util.List;

import stark.common.bean.StkPicTemplateDetail;
import stark.common.bean.StkResBean;

public final class VipResultCallback implements PicTemplateCallback, ActivityResultCallback {
    public final int type;
    public final Object target;

    public VipResultCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object obj) {
        List list = (List) obj;
        if (list == null || list.isEmpty()) {
            return;
        }
        VipFragment vipFragment = (VipFragment) this.target;
        // This overwrites thumb_url on the shared bean so FilterProductionActivity receives the
        // picked photo; the bean must already be set by the item click that launched the picker.
        VipFragment.getFilterItem(vipFragment).thumb_url = ((SelectMediaEntity) list.get(0)).getPath();
        FilterProductionActivity.start(vipFragment.mContext, VipFragment.getFilterItem(vipFragment));
    }

    @Override
    public void onResult(boolean success, String str, Object obj) {
        Object owner = this.target;
        switch (this.type) {
            case 0:
                StkPicTemplateDetail stkPicTemplateDetail = (StkPicTemplateDetail) obj;
                VipFragment vipFragment = (VipFragment) owner;
                // The loading dialog is dismissed before the null check, so it closes whether or
                // not a detail arrived.
                vipFragment.dismissDialog();
                if (stkPicTemplateDetail != null) {
                    ImgModelBean imgModels = ImgModelUtil.loadImgModelFromJson(o_2.d(stkPicTemplateDetail.json_content));
                    MyImgModelMakeActivity.start(vipFragment.mContext, imgModels, stkPicTemplateDetail.name);
                    return;
                }
                W_2.d(str);
                return;
            // Types other than 0 and 2 also land here and cast the target to UserLiveDataObserver.
            case 1:
            default:
                List list = (List) obj;
                if (list == null || list.isEmpty()) {
                    return;
                }
                ArrayList arrayList = new ArrayList();
                int index = 0;
                while (true) {
                    UserLiveDataObserver userLiveDataObserver = (UserLiveDataObserver) owner;
                    // Beans and results are paired by index, so the observer's bean list must be
                    // at least as long as the result list; for example, 44 beans and 30 results
                    // give a 30-item filter list, and the other 14 filters are left out.
                    if (index >= list.size()) {
                        VipFragment filterFragment = userLiveDataObserver.fragment;
                        VipFragment.setFilterData(filterFragment, arrayList);
                        filterFragment.mFilterAdapter.setList(arrayList);
                        return;
                    }
                    StkResBean stkResBean = (StkResBean) list.get(index);
                    VipBean vipBean = userLiveDataObserver.beans.get(index);
                    vipBean.thumb_url = stkResBean.getThumbUrl();
                    arrayList.add(vipBean);
                    index++;
                }
            case 2:
                List styleList = (List) obj;
                // Only a null list is skipped; an empty list adds nothing, and success and str are
                // not consulted.
                if (styleList != null) {
                    VipFragment.getStyleData((VipFragment) owner).addAll(styleList);
                    return;
                }
                return;
        }
    }
}
