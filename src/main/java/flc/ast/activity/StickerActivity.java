/*
 * Builds the sticker screen: for each resource name in the stickers array it adds an ImageView to
 * the strip showing the drawable of that name. Tapping it hands the name to a StringCallback built
 * from this activity.
 */
package flc.ast.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import app.ads.callback.AdCallbackRouter;
import flc.ast.R;
import flc.ast.databinding.ActivityStickerBinding;
import stringcallback.StringCallback;

/** The sticker editor: tapping a sticker in the strip adds it to the canvas through the select callback. */
public class StickerActivity extends FragmentActivity {
    public ActivityStickerBinding mDataBinding;

    public static Drawable createSticker(StickerActivity activity, String name) {
        // Resolves the name to a drawable id in this app's package, so each entry of the array
        // must name an existing drawable.
        return activity.getDrawable(activity.getResources().getIdentifier(name, "drawable", activity.getPackageName()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding = new ActivityStickerBinding(getLayoutInflater().inflate(R.layout.activity_sticker, null));
        setContentView(mDataBinding.getRoot());
        StringCallback select = new AdCallbackRouter(this, 0);
        for (String name : getResources().getStringArray(R.array.stickers)) {
            ImageView item = new ImageView(this);
            item.setImageDrawable(createSticker(this, name));
            // The lambda captures this item's name, so each tap reports its own sticker.
            item.setOnClickListener(v -> select.onSelected(name));
            mDataBinding.llStickers.addView(item);
        }
    }
}
