package async;

/** Holds a completion listener; it is called while lock is held. */
public class CompletionNotifier {
    public final Object lock = new Object();
    public Object listener;
}
