/*
 * A frame layout where addSticker stacks each sticker drawable in its own wrap-content ImageView,
 * centred, with later stickers drawn on top of earlier ones.
 */
package flc.ast.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** The sticker canvas: each added sticker is drawn centred over the picture. */
public class StickerView extends FrameLayout {
    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSticker(Drawable sticker) {
        ImageView view = new ImageView(getContext());
        view.setImageDrawable(sticker);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
