/*
 * Shows filter effects and picture templates in two switchable grids, and each item carries a
 * toggle for collecting it. Filter items are built from a fixed list of filter types and handed to
 * UserLiveDataObserver, while style items are requested from StkResApi and appended by
 * VipResultCallback. Tapping a filter opens a photo picker whose result, paired with the
 * remembered item, opens FilterProductionActivity; tapping a style fetches its template detail and
 * opens the editor. Collect toggles go through the static FilterCollect and StyleCollect managers,
 * whose listeners live from initView to onDestroyView.
 */
package flc.ast.fragment.vip;

import android.util.SparseArray;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import callback.PicTemplateCallback;

import com.blankj.utilcode.util.k_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.usersys.lib.UserModule;

import filter.FilterBeanList;

import flc.ast.R;
import flc.ast.adapter.StkBaseAdapter;
import flc.ast.albumSelection.SelectConfig;
import flc.ast.albumSelection.SelectContract;
import flc.ast.bean.VipBean;
import flc.ast.databinding.FragmentVipBinding;
import flc.ast.utils.BaseCollectManager2;
import flc.ast.utils.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseFragment;
import stark.common.basic.event.EventStatProxy;

import template.TemplateListCallback;

/**
 * Subclasses override statEvent, getFilterPicture and getStylePicture to change what the grids
 * show, while keeping the adapters and click handling built here.
 */
public class VipFragment extends BaseFragment<VipViewModel, FragmentVipBinding> {
    /**
     * Filter beans that have thumbnails, stored by VipResultCallback type 1 through setFilterData
     * after the template list arrives.
     */
    private List<VipBean> mFilterData;
    /**
     * The filter item tapped last; the picker result carries only the chosen media, so
     * onActivityResult pairs it with this bean.
     */
    private VipBean mFilterItem;
    protected StkBaseAdapter<VipBean> mFilterAdapter;
    protected StkBaseAdapter<VipBean> mStyleAdapter;
    /**
     * Replaced by each getStylePicture() call; VipResultCallback type 2 appends fetched templates
     * to it.
     */
    private List<VipBean> mStyleData;
    private FilterCollectListener mFilterCollectListener;
    private StyleCollectListener mStyleCollectListener;
    /**
     * Registered while the fragment is being constructed, as the activity result API requires
     * registration before the fragment is created; its callback ignores the type code when a
     * result arrives.
     */
    private final ActivityResultLauncher<SelectConfig> mLauncher = registerForActivityResult(new SelectContract(), new VipResultCallback(this, 1));

    /**
     * These static helpers give the callback and observer classes in this package access to
     * private fields and methods.
     */
    public static List getFilterData(VipFragment vipFragment) {
        return vipFragment.mFilterData;
    }

    public static VipBean getFilterItem(VipFragment vipFragment) {
        return vipFragment.mFilterItem;
    }

    public static List getStyleData(VipFragment vipFragment) {
        return vipFragment.mStyleData;
    }

    public static void setFilterData(VipFragment vipFragment, ArrayList arrayList) {
        vipFragment.mFilterData = arrayList;
    }

    public static void loadStylePicture(int i, PicTemplateCallback picTemplateCallback, VipFragment vipFragment) {
        vipFragment.getStylePicture(i, picTemplateCallback);
    }

    public static void refreshAdapterItem(VipFragment vipFragment, StkBaseAdapter stkBaseAdapter, VipBean vipBean) {
        vipFragment.notificationRefresh(stkBaseAdapter, vipBean);
    }

    /**
     * Redraws every row whose thumb_url equals the given bean's, so duplicates of the same picture
     * all update; each row's thumb_url must be non-null, since equals is called on it.
     */
    private void notificationRefresh(StkBaseAdapter<VipBean> stkBaseAdapter, VipBean vipBean) {
        List<VipBean> data = stkBaseAdapter.getValidData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).thumb_url.equals(vipBean.thumb_url)) {
                stkBaseAdapter.notifyItemChanged(i);
            }
        }
    }

    public void statEvent() {
        EventStatProxy.getInstance().statEvent5(this.mActivity, this.mDataBinding.statContainer);
    }

    /**
     * Names and filters are paired by index into VipBeans, and the list is given to
     * UserLiveDataObserver rather than to mFilterAdapter, so the grid is not filled here.
     */
    public void getFilterPicture() {
        ArrayList arrayList = new ArrayList();
        FilterBeanList filterBeanList = new FilterBeanList(8);
        // Fresh empty lists are assigned here, so only the entries added below exist, in this
        // order; the loop reads names and filters by the same index and needs both lists to be
        // equally long.
        filterBeanList.names = new LinkedList<>();
        filterBeanList.filters = new LinkedList<>();
        filterBeanList.add(k_2.z(R.string.filter_CONTRAST), FilterType.CONTRAST);
        filterBeanList.add(k_2.z(R.string.filter_INVERT), FilterType.INVERT);
        filterBeanList.add(k_2.z(R.string.filter_PIXELATION), FilterType.PIXELATION);
        filterBeanList.add(k_2.z(R.string.filter_HUE), FilterType.HUE);
        filterBeanList.add(k_2.z(R.string.filter_GAMMA), FilterType.GAMMA);
        filterBeanList.add(k_2.z(R.string.filter_SEPIA), FilterType.SEPIA);
        filterBeanList.add(k_2.z(R.string.filter_GRAYSCALE), FilterType.GRAYSCALE);
        filterBeanList.add(k_2.z(R.string.filter_SHARPEN), FilterType.SHARPEN);
        filterBeanList.add(k_2.z(R.string.filter_SOBEL_EDGE_DETECTION), FilterType.SOBEL_EDGE_DETECTION);
        filterBeanList.add(k_2.z(R.string.filter_EMBOSS), FilterType.EMBOSS);
        filterBeanList.add(k_2.z(R.string.filter_POSTERIZE), FilterType.POSTERIZE);
        filterBeanList.add(k_2.z(R.string.filter_FILTER_GROUP), FilterType.FILTER_GROUP);
        filterBeanList.add(k_2.z(R.string.filter_SATURATION), FilterType.SATURATION);
        filterBeanList.add(k_2.z(R.string.filter_EXPOSURE), FilterType.EXPOSURE);
        filterBeanList.add(k_2.z(R.string.filter_HIGHLIGHT_SHADOW), FilterType.HIGHLIGHT_SHADOW);
        filterBeanList.add(k_2.z(R.string.filter_MONOCHROME), FilterType.MONOCHROME);
        filterBeanList.add(k_2.z(R.string.filter_OPACITY), FilterType.OPACITY);
        filterBeanList.add(k_2.z(R.string.filter_WHITE_BALANCE), FilterType.WHITE_BALANCE);
        filterBeanList.add(k_2.z(R.string.filter_VIGNETTE), FilterType.VIGNETTE);
        filterBeanList.add(k_2.z(R.string.filter_TONE_CURVE), FilterType.TONE_CURVE);
        filterBeanList.add(k_2.z(R.string.filter_LOOKUP_AMATORKA), FilterType.LOOKUP_AMATORKA);
        filterBeanList.add(k_2.z(R.string.filter_GAUSSIAN_BLUR), FilterType.GAUSSIAN_BLUR);
        filterBeanList.add(k_2.z(R.string.filter_CROSSHATCH), FilterType.CROSSHATCH);
        filterBeanList.add(k_2.z(R.string.filter_BOX_BLUR), FilterType.BOX_BLUR);
        filterBeanList.add(k_2.z(R.string.filter_CGA_COLORSPACE), FilterType.CGA_COLORSPACE);
        filterBeanList.add(k_2.z(R.string.filter_DILATION), FilterType.DILATION);
        filterBeanList.add(k_2.z(R.string.filter_KUWAHARA), FilterType.KUWAHARA);
        filterBeanList.add(k_2.z(R.string.filter_SKETCH), FilterType.SKETCH);
        filterBeanList.add(k_2.z(R.string.filter_TOON), FilterType.TOON);
        filterBeanList.add(k_2.z(R.string.filter_SMOOTH_TOON), FilterType.SMOOTH_TOON);
        filterBeanList.add(k_2.z(R.string.filter_HALFTONE), FilterType.HALFTONE);
        filterBeanList.add(k_2.z(R.string.filter_BULGE_DISTORTION), FilterType.BULGE_DISTORTION);
        filterBeanList.add(k_2.z(R.string.filter_GLASS_SPHERE), FilterType.GLASS_SPHERE);
        filterBeanList.add(k_2.z(R.string.filter_HAZE), FilterType.HAZE);
        filterBeanList.add(k_2.z(R.string.filter_LAPLACIAN), FilterType.LAPLACIAN);
        filterBeanList.add(k_2.z(R.string.filter_NON_MAXIMUM_SUPPRESSION), FilterType.NON_MAXIMUM_SUPPRESSION);
        filterBeanList.add(k_2.z(R.string.filter_SPHERE_REFRACTION), FilterType.SPHERE_REFRACTION);
        filterBeanList.add(k_2.z(R.string.filter_SWIRL), FilterType.SWIRL);
        filterBeanList.add(k_2.z(R.string.filter_WEAK_PIXEL_INCLUSION), FilterType.WEAK_PIXEL_INCLUSION);
        filterBeanList.add(k_2.z(R.string.filter_FALSE_COLOR), FilterType.FALSE_COLOR);
        filterBeanList.add(k_2.z(R.string.filter_COLOR_BALANCE), FilterType.COLOR_BALANCE);
        filterBeanList.add(k_2.z(R.string.filter_LEVELS_FILTER_MIN), FilterType.LEVELS_FILTER_MIN);
        filterBeanList.add(k_2.z(R.string.filter_BILATERAL_BLUR), FilterType.BILATERAL_BLUR);
        filterBeanList.add(k_2.z(R.string.filter_TRANSFORM2D), FilterType.TRANSFORM2D);
        // Each pass uses the current list size as the index, so the list grows 0, 1, 2 and so on;
        // with the 44 filters above it stops at 44 beans, registers the observer once and returns.
        while (true) {
            int size = arrayList.size();
            if (size == filterBeanList.filters.size()) {
                // The observer is bound to this fragment's lifecycle and receives the beans that
                // VipResultCallback type 1 later fills with thumbnails by index.
                UserModule.userManager().getUserLiveData().observe(this, new UserLiveDataObserver(this, arrayList));
                return;
            }
            VipBean vipBean = new VipBean();
            vipBean.name = filterBeanList.names.get(size);
            vipBean.filter = filterBeanList.filters.get(size);
            arrayList.add(vipBean);
        }
    }

    public void getStylePicture() {
        // mStyleData must be replaced before the request, because the type-2 callback appends to
        // whatever list getStyleData returns when the result arrives.
        this.mStyleData = new ArrayList();
        getStylePicture(1, new VipResultCallback(this, 2));
        this.mStyleAdapter.setList(this.mStyleData);
    }

    /**
     * Filters come first, then styles; getStylePicture() calls mStyleAdapter.setList at once, so
     * initView must have created the adapters before this runs.
     */
    @Override
    public void initData() {
        getFilterPicture();
        getStylePicture();
    }

    @Override
    public void initView() {
        statEvent();
        // The two tabs report clicks to onClickCallback, which switches the visible grid; the
        // filter tab starts selected.
        this.mDataBinding.filterTab.setOnClickListener(this);
        this.mDataBinding.styleTab.setOnClickListener(this);
        this.mDataBinding.filterTab.setSelected(true);
        // Both adapters share one item layout, grid shape and click wiring, and differ only in
        // their collect manager.
        StkBaseAdapter<VipBean> filterAdapter = new StkBaseAdapter<>(1, R.layout.item_vip_picture);
        this.mFilterAdapter = filterAdapter;
        StkBaseAdapter<VipBean> styleAdapter = new StkBaseAdapter<>(1, R.layout.item_vip_picture);
        this.mStyleAdapter = styleAdapter;
        this.mDataBinding.rvFilter.setLayoutManager(new GridLayoutManager(this.mContext, 2));
        this.mDataBinding.rvFilter.setAdapter(filterAdapter);
        this.mDataBinding.rvFilter.addItemDecoration(new GridSpacingItemDecoration(2, 16, 10));
        this.mDataBinding.rvStyle.setLayoutManager(new GridLayoutManager(this.mContext, 2));
        this.mDataBinding.rvStyle.setAdapter(styleAdapter);
        this.mDataBinding.rvStyle.addItemDecoration(new GridSpacingItemDecoration(2, 16, 10));
        BaseCollectManager2<VipBean> filterCollectManager = FilterCollect.manager;
        // Both adapters use the same collection icon id, and both item clicks and child clicks
        // come to this fragment, so onItemClickCallback tells a collect tap from an item tap by
        // view id alone.
        int[] filterChildIds = {R.id.ivVipPictureItemCollection};
        filterAdapter.collectManager = filterCollectManager;
        filterAdapter.addChildClickViewIds(filterChildIds);
        filterAdapter.childIdsMap.put("collect_key", filterChildIds);
        filterAdapter.childViewsMap.put("collect_key", new SparseArray<>());
        filterAdapter.setOnItemChildClickListener(this);
        filterAdapter.setOnItemClickListener(this);
        BaseCollectManager2<VipBean> styleCollectManager = StyleCollect.manager;
        int[] styleChildIds = {R.id.ivVipPictureItemCollection};
        styleAdapter.collectManager = styleCollectManager;
        styleAdapter.addChildClickViewIds(styleChildIds);
        styleAdapter.childIdsMap.put("collect_key", styleChildIds);
        styleAdapter.childViewsMap.put("collect_key", new SparseArray<>());
        styleAdapter.setOnItemChildClickListener(this);
        styleAdapter.setOnItemClickListener(this);
        // refreshData lives on the activity-scoped view model, so other fragments of the same
        // activity can trigger a redraw of both adapters.
        this.mViewModel.refreshData.observe(this, new AdapterRefreshObserver(this, filterAdapter, styleAdapter));
        // The static managers call back into these adapters when a collection changes elsewhere,
        // until onDestroyView removes the listeners.
        this.mFilterCollectListener = new FilterCollectListener(this, filterAdapter);
        filterCollectManager.addListener(this.mFilterCollectListener);
        this.mStyleCollectListener = new StyleCollectListener(this, styleAdapter);
        styleCollectManager.addListener(this.mStyleCollectListener);
    }

    @Override
    public void onDestroyView() {
        // Without removal, the static managers would keep referencing this fragment and its
        // adapters after the view is destroyed.
        super.onDestroyView();
        FilterCollect.manager.removeListener(this.mFilterCollectListener);
        StyleCollect.manager.removeListener(this.mStyleCollectListener);
    }

    @Override
    public void onClickCallback(View view) {
        super.onClickCallback(view);
        // Both grids are hidden and both tabs cleared first, then only the clicked tab's grid is
        // shown.
        this.mDataBinding.filterTab.setSelected(false);
        this.mDataBinding.styleTab.setSelected(false);
        this.mDataBinding.rvFilter.setVisibility(View.GONE);
        this.mDataBinding.rvStyle.setVisibility(View.GONE);
        view.setSelected(true);
        if (view == this.mDataBinding.filterTab) {
            this.mDataBinding.rvFilter.setVisibility(View.VISIBLE);
        }
        if (view == this.mDataBinding.styleTab) {
            this.mDataBinding.rvStyle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        // A tap on the collection icon toggles the item in the adapter's own collect manager and
        // redraws that one row; an adapter without a manager ignores the tap.
        if (view.getId() == R.id.ivVipPictureItemCollection) {
            StkBaseAdapter stkBaseAdapter = (StkBaseAdapter) baseQuickAdapter;
            if (stkBaseAdapter.collectManager != null) {
                Object item = stkBaseAdapter.getItem(i);
                if (stkBaseAdapter.collectManager.isCollect(item)) {
                    stkBaseAdapter.collectManager.del(item);
                } else {
                    stkBaseAdapter.collectManager.add(item);
                }
                stkBaseAdapter.notifyItemChanged(i);
                return;
            }
            return;
        }
        // A style tap shows a loading dialog and fetches the template detail by templateId;
        // VipResultCallback type 0 dismisses the dialog and opens the editor.
        if (baseQuickAdapter == this.mStyleAdapter) {
            int templateId = ((VipBean) baseQuickAdapter.getItem(i)).templateId;
            showDialog(getString(R.string.app_loading));
            StkResApi.getPicTemplateDetailById(this, templateId, new VipResultCallback(this, 0));
            return;
        }
        if (baseQuickAdapter == this.mFilterAdapter) {
            // Launching only starts the picker, so setting mFilterItem right after is still in
            // time for the result callback that reads it.
            this.mLauncher.launch(SelectConfig.getPhotoSelConfig());
            this.mFilterItem = this.mFilterAdapter.getItem(i);
        }
    }

    @Override
    public void showError(Object obj) {
    }

    @Override
    public VipViewModel initViewModel() {
        // Taken from the activity's ViewModelProvider, so every fragment of that activity gets the
        // same VipViewModel.
        return new ViewModelProvider(requireActivity()).get(VipViewModel.class);
    }

    private void getStylePicture(int i, PicTemplateCallback picTemplateCallback) {
        // The page number i goes both to the request and to TemplateListCallback, together with
        // the caller's callback and this fragment.
        StkResApi.getAllPicTemplateList(this, i, 100, new TemplateListCallback(i, picTemplateCallback, this));
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_vip;
    }
}
