/*
 * Declares no members, so an AdSlot instance carries no state of its own.
 */
package slot;

public class AdSlot {
}
