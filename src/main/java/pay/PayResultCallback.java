/*
 * Callback that hands a payment's result to its caller as one string.
 */
package pay;

public interface PayResultCallback {
    void onResult(String result);
}
