package app.task;

import http2.H2Connection;

/** Tells an HTTP/2 connection's listener about new peer settings, under a thread name of its own. */
public class NamedTask implements Runnable {
    final String name;
    final Object target;

    public NamedTask(String name, Object target, int kind, boolean flag) {
        this.name = name;
        this.target = target;
    }

    @Override
    public void run() {
        H2Connection connection = (H2Connection) ((TaskRunner) target).target;
        Thread thread = Thread.currentThread();
        String oldName = thread.getName();
        thread.setName(name);
        try {
            if (connection.listener != null) {
                connection.listener.accept(connection);
            }
        } finally {
            thread.setName(oldName);
        }
    }
}
