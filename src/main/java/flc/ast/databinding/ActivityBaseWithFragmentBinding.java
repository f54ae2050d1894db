package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

import flc.ast.R;

public class ActivityBaseWithFragmentBinding extends ViewDataBinding {
    public final TextView a;
    public final FrameLayout b;
    public final FrameLayout c;

    public ActivityBaseWithFragmentBinding(View root) {
        super(root);
        a = root.findViewById(R.id.a);
        b = root.findViewById(R.id.b);
        c = root.findViewById(R.id.c);
    }
}
