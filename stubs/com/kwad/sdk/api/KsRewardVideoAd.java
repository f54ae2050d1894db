// Stand-in for the Kuaishou ad SDK's reward video ad (com.kwad); only the members this app calls.
package com.kwad.sdk.api;

public interface KsRewardVideoAd {
    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    interface RewardAdInteractionListener {
    }
}
