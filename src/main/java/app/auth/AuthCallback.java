package app.auth;

/** Wakes a pending auth task. */
public interface AuthCallback {
    void notifyAuthTask();
}
