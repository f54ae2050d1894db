// Stand-in for androidx.databinding's ViewDataBinding (the runtime is not served): a binding holds its root view.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    protected final View mRoot;

    protected ViewDataBinding(View root) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }
}
