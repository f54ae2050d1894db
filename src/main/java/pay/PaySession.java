/*
 * A payment session exposing one mutable State with two flags, activityCreated and aborted.
 */
package pay;

/** A payment in progress. */
public class PaySession {
    public final State state = new State();

    public static class State {
        public boolean activityCreated;
        public boolean aborted;
    }
}
