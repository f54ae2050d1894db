// Stand-in for Alipay's PayTask (com.alipay.sdk.app); nothing is ever paid, only its loading dialog is handled.
package com.alipay.sdk.app;

import android.app.Dialog;

public class PayTask {
    public Dialog loading;

    public void dismissLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }
}
