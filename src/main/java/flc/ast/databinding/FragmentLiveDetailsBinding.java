/*
 * Holds the one video view of the live details screen, found by id in the given root.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.VideoView;
import androidx.databinding.ViewDataBinding;

import flc.ast.R;

public class FragmentLiveDetailsBinding extends ViewDataBinding {
    public final VideoView videoView;

    public FragmentLiveDetailsBinding(View root) {
        super(root);
        videoView = root.findViewById(R.id.videoView);
    }
}
