/*
 * Bundles an ad slot, listener and config for one load; the constructor stores the given
 * references as they are.
 */
package request;

import adconfig.AdConfig;
import adconfig.AdListener;
import slot.AdSlot;

public class AdLoadRequest {
    public final AdSlot slot;
    public final AdListener listener;
    public final AdConfig config;

    public AdLoadRequest(AdSlot slot, AdListener listener, AdConfig config) {
        this.slot = slot;
        this.listener = listener;
        this.config = config;
    }
}
