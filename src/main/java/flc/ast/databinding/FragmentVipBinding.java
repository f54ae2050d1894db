/*
 * Holds the VIP screen's views, found by id once in the constructor: a container, the filter and
 * style tabs, the title and two recycler views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import flc.ast.R;

public class FragmentVipBinding extends ViewDataBinding {
    public final FrameLayout statContainer;
    public final LinearLayout filterTab;
    public final LinearLayout styleTab;
    public final TextView tvTitle;
    public final RecyclerView rvFilter;
    public final RecyclerView rvStyle;

    /**
     * Any id missing from the inflated layout leaves that field null.
     */
    public FragmentVipBinding(View root) {
        super(root);
        statContainer = root.findViewById(R.id.statContainer);
        filterTab = root.findViewById(R.id.filterTab);
        styleTab = root.findViewById(R.id.styleTab);
        tvTitle = root.findViewById(R.id.tvTitle);
        rvFilter = root.findViewById(R.id.rvFilter);
        rvStyle = root.findViewById(R.id.rvStyle);
    }
}
