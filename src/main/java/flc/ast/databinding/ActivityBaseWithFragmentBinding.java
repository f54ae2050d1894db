/*
 * Holds the views of the base fragment-host screen, each looked up by id once in the constructor;
 * an id the inflated layout lacks leaves its field null.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

import flc.ast.R;

public class ActivityBaseWithFragmentBinding extends ViewDataBinding {
    public final TextView tvTitle;
    public final FrameLayout b;
    public final FrameLayout fragmentContainer;

    public ActivityBaseWithFragmentBinding(View root) {
        super(root);
        tvTitle = root.findViewById(R.id.tvTitle);
        b = root.findViewById(R.id.b);
        fragmentContainer = root.findViewById(R.id.fragmentContainer);
    }
}
