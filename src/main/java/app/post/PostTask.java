package app.post;

import android.os.Handler;

/** A pending job that knows the handler it is to be posted to. */
public class PostTask implements Runnable {
    public Handler handler;
    public Runnable action;

    @Override
    public void run() {
        if (action != null) {
            action.run();
        }
    }
}
