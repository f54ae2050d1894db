/*
 * Animator listener that, when an animation ends, sets the refresh layout's direct-loading state
 * to the flag fixed at construction.
 */
package app.refresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DirectLoadingAnimatorListener extends AnimatorListenerAdapter {
    public final SmartRefreshLayout refreshLayout;
    public final boolean loading;

    public DirectLoadingAnimatorListener(SmartRefreshLayout refreshLayout,
                                         boolean loading) {
        this.refreshLayout = refreshLayout;
        this.loading = loading;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // A zero-duration animation ends without changing the state, while a null animation still
        // applies the flag.
        if (animation != null && animation.getDuration() == 0L) {
            return;
        }
        refreshLayout.setStateDirectLoading(loading);
    }
}
