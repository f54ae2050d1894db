package async;

/** The outcome of a task once complete: a result or an exception. */
public class PendingResult {
    public volatile boolean complete;
    public volatile Object result;
    public volatile Exception exception;
}
