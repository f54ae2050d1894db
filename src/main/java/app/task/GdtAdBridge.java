/*
 * Turns the show and the click of an ad into event codes 1008 and 1009 for the inherited mGMAd
 * function.
 */
package app.task;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.huawei.hms.ads.c;

public class GdtAdBridge extends MediationBaseAdBridge {
    public String tag = "TMe";

    public void notifyOnShowAd() {
        report(1008);
    }

    public void notifyOnClickAd() {
        report(1009);
    }

    // A null mGMAd drops the event, as in the other bridges.
    private void report(int code) {
        // Each event builds a new SparseArray, passes it with the code to c.m, then hands it to
        // mGMAd.
        if (mGMAd != null) {
            SparseArray<Object> map = new SparseArray<>();
            c.m(code, map, -99999987, -99999985, Void.class);
            mGMAd.apply(map);
        }
    }
}
