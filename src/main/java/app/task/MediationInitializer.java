/*
 * initialize only stores the config; each later call replaces the earlier one.
 */
package app.task;

import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;

public class MediationInitializer {
    public MediationInitConfig initConfig;

    public void initialize(MediationInitConfig config) {
        initConfig = config;
    }
}
