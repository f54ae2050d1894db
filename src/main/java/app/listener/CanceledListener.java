/*
 * One-method callback; onCanceled takes no arguments and returns nothing.
 */
package app.listener;

public interface CanceledListener {
    void onCanceled();
}
