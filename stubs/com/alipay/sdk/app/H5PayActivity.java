// Stand-in for Alipay's H5 pay page (com.alipay.sdk.app); payment is not offered, the page only opens and closes.
package com.alipay.sdk.app;

import android.app.Activity;

public class H5PayActivity extends Activity {
}
