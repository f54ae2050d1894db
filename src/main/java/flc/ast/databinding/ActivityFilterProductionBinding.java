/*
 * Holds the filter screen's image view and pick button, found by id in the given root; an id that
 * is not found gives null.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

import flc.ast.R;

public class ActivityFilterProductionBinding extends ViewDataBinding {
    public final ImageView ivImage;
    public final Button btnPick;

    public ActivityFilterProductionBinding(View root) {
        super(root);
        ivImage = root.findViewById(R.id.ivImage);
        btnPick = root.findViewById(R.id.btnPick);
    }
}
