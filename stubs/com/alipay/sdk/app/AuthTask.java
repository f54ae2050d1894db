// Stand-in for Alipay's AuthTask (com.alipay.sdk.app); sign-in is not offered, only the wake-up this app calls.
package com.alipay.sdk.app;

public class AuthTask {
    public boolean notified;

    // Wakes whoever waits on the task.
    public static void a(AuthTask task) {
        synchronized (task) {
            task.notified = true;
            task.notifyAll();
        }
    }
}
