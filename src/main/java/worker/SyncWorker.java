package worker;

import java.util.concurrent.Callable;

/** A job run on the caller's thread. */
public class SyncWorker {
    public final Callable<?> job;

    public SyncWorker(Callable<?> job) {
        this.job = job;
    }

    public static void execute(SyncWorker worker) throws Exception {
        worker.job.call();
    }
}
