/*
 * Holds the sticker screen's canvas and the strip that sticker thumbnails are added to, both found
 * by id in the given root view.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import flc.ast.view.StickerView;
import androidx.databinding.ViewDataBinding;

import flc.ast.R;

public class ActivityStickerBinding extends ViewDataBinding {
    public final StickerView stickerView;
    public final LinearLayout llStickers;

    public ActivityStickerBinding(View root) {
        super(root);
        stickerView = root.findViewById(R.id.stickerView);
        llStickers = root.findViewById(R.id.llStickers);
    }
}
