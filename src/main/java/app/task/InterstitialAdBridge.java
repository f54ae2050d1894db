/*
 * Reuses GdtAdBridge's show and click reporting, codes 1008 and 1009, unchanged.
 */
package app.task;

public class InterstitialAdBridge extends GdtAdBridge {
}
