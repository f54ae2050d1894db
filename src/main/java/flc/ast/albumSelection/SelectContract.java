/*
 * Connects the media picker to the activity result API: the request config goes out as an extra,
 * and the picked list comes back in one.
 */
package flc.ast.albumSelection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.stark.picselect.activity.PictureSelectActivity;
import com.stark.picselect.entity.SelectMediaEntity;

import java.util.List;

/** Opens the media picker; its result is the picked items, or null when cancelled. */
public class SelectContract extends ActivityResultContract<SelectConfig, List<SelectMediaEntity>> {
    public static final String EXTRA_CONFIG = "select_config";
    public static final String EXTRA_RESULT = "select_result";

    @Override
    public Intent createIntent(Context context, SelectConfig config) {
        return new Intent(context, PictureSelectActivity.class).putExtra(EXTRA_CONFIG, config);
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<SelectMediaEntity> parseResult(int resultCode, Intent intent) {
        // A cancel, any other result code or a missing intent all give null, so callers must check
        // for null before using the list.
        return resultCode == Activity.RESULT_OK && intent != null ? (List<SelectMediaEntity>) intent.getSerializableExtra(EXTRA_RESULT) : null;
    }
}
