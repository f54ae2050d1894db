package scheduling;

import env.EnvProvider;

public class TaskScheduler {
    private final EnvProvider env;

    private TaskScheduler(EnvProvider env) {
        this.env = env;
    }

    public static TaskScheduler from(EnvProvider env) {
        return new TaskScheduler(env);
    }

    // Queues the next run of the environment's job; a run already queued is replaced, so one stays pending.
    public void schedule() {
        Runnable job = env.job;
        if (job != null) {
            env.handler.removeCallbacks(job);
            env.handler.postDelayed(job, env.intervalMillis);
        }
    }
}
