/*
 * Shows one photo with a filter applied: start() puts a VipBean into the intent, and onCreate
 * reads that bean's filter type and decodes its thumbnail file into the FilterHolder, then draws
 * the holder's filtered bitmap. The pick button launches the media picker for one photo, and the
 * picker's result goes to a CallbackDispatcher. getFilterHolder lets code outside the class reach
 * the same holder.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import app.callback2.CallbackDispatcher;
import app.filter.FilterHolder;
import flc.ast.R;
import flc.ast.albumSelection.SelectConfig;
import flc.ast.albumSelection.SelectContract;
import flc.ast.bean.VipBean;
import flc.ast.databinding.ActivityFilterProductionBinding;

/** Shows the picked photo with the chosen filter; picking again goes through CallbackDispatcher. */
public class FilterProductionActivity extends FragmentActivity {
    public ActivityFilterProductionBinding mDataBinding;
    private final FilterHolder filterHolder = new FilterHolder();
    /**
     * This is set up as a field so it runs during construction, because activity result launchers
     * must be registered before the activity reaches STARTED.
     */
    private final ActivityResultLauncher<SelectConfig> launcher = registerForActivityResult(new SelectContract(), new CallbackDispatcher(this, 0));

    public static void start(Context context, VipBean bean) {
        Intent intent = new Intent(context, FilterProductionActivity.class).putExtra("bean", bean);
        // Starting an activity from a context that is not an Activity needs a new task.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static FilterHolder getFilterHolder(FilterProductionActivity activity) {
        return activity.filterHolder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding = new ActivityFilterProductionBinding(getLayoutInflater().inflate(R.layout.activity_filter_production, null));
        setContentView(mDataBinding.getRoot());
        VipBean bean = (VipBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            filterHolder.processor.type = bean.filter;
            // A null path, or a file that cannot be decoded, leaves the bitmap null.
            filterHolder.bitmap = bean.thumb_url == null ? null : BitmapFactory.decodeFile(bean.thumb_url);
        }
        mDataBinding.ivImage.setImageBitmap(filterHolder.getFilteredBitmap());
        mDataBinding.btnPick.setOnClickListener(v -> launcher.launch(SelectConfig.getPhotoSelConfig()));
    }
}
