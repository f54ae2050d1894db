/*
 * One-method callback that a caller invokes to take down a loading indicator.
 */
package loading;

public interface LoadingCallback {
    void dismissLoading();
}
