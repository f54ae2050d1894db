package async;

/** Completes its result once; later calls are ignored. */
public class ResultHolder extends PendingResult {
    public synchronized void setResult(Object value) {
        if (!complete) {
            result = value;
            complete = true;
        }
    }

    public synchronized void setException(Exception e) {
        if (!complete) {
            exception = e;
            complete = true;
        }
    }
}
