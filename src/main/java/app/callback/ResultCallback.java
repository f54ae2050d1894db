/*
 * Callback contract whose implementers receive one h0.a_2 result through handle.
 */
package app.callback;

public interface ResultCallback {

    void handle(h0.a_2 result);

}
