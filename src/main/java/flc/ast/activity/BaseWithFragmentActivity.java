/*
 * Hosts any fragment class under a title. startActivity packs the title, the fragment's class name
 * and its arguments into the Intent, and onCreate unpacks them, instantiates the fragment and
 * places it in fragmentContainer. A weak static reference to the newest instance lets
 * finishActivity close it from anywhere.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.k_2;

import java.lang.ref.WeakReference;

import app.callback.UiTaskRunner;
import flc.ast.R;
import flc.ast.databinding.ActivityBaseWithFragmentBinding;

/** Hosts any fragment of the app under a title bar: a title, the fragment's class and its arguments. */
public class BaseWithFragmentActivity extends FragmentActivity {
    /**
     * Weak, so a finished host can still be collected; before any onCreate it holds null.
     */
    private static WeakReference<BaseWithFragmentActivity> current = new WeakReference<>(null);
    public ActivityBaseWithFragmentBinding mDataBinding;

    public static void startActivity(String title, Class<? extends Fragment> fragmentClass, Bundle args) {
        Context context = k_2.o();
        // NEW_TASK lets the start work from a context that is not an activity; the fragment
        // travels by class name and is rebuilt in onCreate.
        context.startActivity(new Intent(context, BaseWithFragmentActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("title", title).putExtra("fragment", fragmentClass.getName()).putExtra("args", args));
    }

    /** Closes the host opened last. */
    public static void finishActivity() {
        BaseWithFragmentActivity activity = current.get();
        // If the host was collected or never created, nothing happens.
        if (activity != null) activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each new host replaces the reference, so with two hosts open only the newest can be
        // finished.
        current = new WeakReference<>(this);
        mDataBinding = new ActivityBaseWithFragmentBinding(getLayoutInflater().inflate(R.layout.activity_base_with_fragment, null));
        setContentView(mDataBinding.getRoot());
        mDataBinding.tvTitle.setText(getIntent().getStringExtra("title"));
        // On recreation the fragment manager restores the fragment itself; adding another here
        // would stack a duplicate.
        if (savedInstanceState == null) {
            // The default factory needs a public no-argument constructor on the fragment class.
            Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), getIntent().getStringExtra("fragment"));
            fragment.setArguments(getIntent().getBundleExtra("args"));
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
        }
        // The panel is sized once the bars have their heights.
        mDataBinding.getRoot().post(new UiTaskRunner(this, 3));
    }
}
