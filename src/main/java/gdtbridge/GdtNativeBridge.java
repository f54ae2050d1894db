package gdtbridge;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;

/** GDT native-ad bridge: exposure and clicks go to the mediation callback mGMAd. */
public class GdtNativeBridge extends MediationBaseAdBridge {
}
