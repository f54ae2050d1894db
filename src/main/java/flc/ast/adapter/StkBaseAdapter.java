package flc.ast.adapter;

import android.graphics.BitmapFactory;
import android.util.SparseArray;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import flc.ast.R;
import flc.ast.bean.VipBean;
import flc.ast.utils.BaseCollectManager2;

/** Grid of VipBeans: thumbnail, name and the collect icon, selected while the item is collected. */
public class StkBaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    public final int type;
    public BaseCollectManager2<T> collectManager;
    // Child click ids, and the bound child views by position, under a key such as "collect_key".
    public final Map<String, int[]> childIdsMap = new HashMap<>();
    public final Map<String, SparseArray> childViewsMap = new HashMap<>();

    public StkBaseAdapter(int type, int layoutResId) {
        super(layoutResId);
        this.type = type;
    }

    public List<T> getValidData() {
        return getData();
    }

    @Override
    protected void convert(BaseViewHolder holder, T item) {
        VipBean bean = (VipBean) item;
        holder.setText(R.id.tvVipPictureItemName, bean.name);
        // Only a local file is drawn; anything else keeps the placeholder.
        holder.setImageBitmap(R.id.ivVipPictureItemImg, bean.thumb_url == null ? null : BitmapFactory.decodeFile(bean.thumb_url));
        holder.getView(R.id.ivVipPictureItemCollection).setSelected(collectManager != null && collectManager.isCollect(item));
        for (Map.Entry<String, int[]> e : childIdsMap.entrySet()) {
            SparseArray views = childViewsMap.get(e.getKey());
            for (int id : e.getValue()) {
                View v = holder.getViewOrNull(id);
                if (views != null && v != null) views.put(holder.getLayoutPosition(), v);
            }
        }
    }
}
