/*
 * Mediation bridge that exposes a reward amount and a reward name through plain getters.
 */
package app.task;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;

public class GdtFullVideoBridge extends MediationBaseAdBridge {
    public int rewardAmount;
    public String rewardName;

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }
}
