/*
 * One-method callback that hands the failing Exception to onFailure.
 */
package app.listener;

public interface FailureListener {
    void onFailure(Exception exception);
}
