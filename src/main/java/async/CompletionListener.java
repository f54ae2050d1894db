/*
 * One-method callback that receives a PendingResult holding a result or an exception.
 */
package async;

public interface CompletionListener {
    void onComplete(PendingResult result);
}
