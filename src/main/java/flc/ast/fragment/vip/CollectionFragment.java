/*
 * Reuses the VipFragment screen for collected items only: both grids are filled from the
 * FilterCollect and StyleCollect lists instead of the catalogue, the stat area is hidden, and
 * after the base view setup the tab headers are restyled and the title changed.
 */
package flc.ast.fragment.vip;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.k_2;

import flc.ast.R;

public class CollectionFragment extends VipFragment {
    /**
     * Restyles a tab header: new background, padding and colour state list, clears its compound
     * drawables and hides the second child.
     */
    private void setTab(LinearLayout linearLayout) {
        TextView textView = (TextView) linearLayout.getChildAt(0);
        textView.setBackgroundResource(R.drawable.shapemine);
        int paddingHorizontal = k_2.j(20.0f);
        int paddingVertical = k_2.j(4.0f);
        textView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        ColorStateList colorStateList = ContextCompat.getColorStateList(this.mContext, R.drawable.default_main);
        if (colorStateList != null) {
            textView.setTextColor(colorStateList);
        }
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        linearLayout.getChildAt(1).setVisibility(View.GONE);
    }

    @Override
    public void statEvent() {
        // Hides the stat area instead of reporting a stat event.
        this.mDataBinding.statContainer.setVisibility(View.GONE);
    }

    @Override
    public void getFilterPicture() {
        // Shows the stored collection directly instead of building the filter catalogue, so no
        // UserLiveDataObserver is registered here.
        this.mFilterAdapter.setList(FilterCollect.manager.getCollectList());
    }

    @Override
    public void getStylePicture() {
        this.mStyleAdapter.setList(StyleCollect.manager.getCollectList());
    }

    @Override
    public void initView() {
        // The base initView builds the adapters and wires the tabs; setTab then only changes how
        // the tabs look.
        super.initView();
        setTab(this.mDataBinding.filterTab);
        setTab(this.mDataBinding.styleTab);
        this.mDataBinding.tvTitle.setText(R.string.my_collect);
    }
}
