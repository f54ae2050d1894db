// Stand-in for the GDT ad SDK's loaded native ad (com.qq.e); the app only passes it along.
package com.qq.e.ads.nativ;

public interface NativeUnifiedADData {
}
