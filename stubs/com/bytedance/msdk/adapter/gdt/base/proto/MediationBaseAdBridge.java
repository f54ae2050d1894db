// Stand-in for the GroMore GDT adapter's bridge base (com.bytedance.msdk); only the members this app calls.
package com.bytedance.msdk.adapter.gdt.base.proto;

import android.util.SparseArray;

import java.util.function.Function;

public class MediationBaseAdBridge {
    // The mediation side's event callback; each event arrives as a SparseArray.
    public Function<SparseArray<Object>, Object> mGMAd;
}
