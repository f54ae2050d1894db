// Stand-in for the maker's device check: emulators and test hosts are not real user devices.
package stark.common.basic.device;

import android.os.Build;

public class DeviceCheckUtil {
    public static boolean isRealUserDevice() {
        String fp = String.valueOf(Build.FINGERPRINT);
        return !(fp.startsWith("generic") || fp.contains("robolectric") || String.valueOf(Build.MODEL).contains("Emulator"));
    }
}
