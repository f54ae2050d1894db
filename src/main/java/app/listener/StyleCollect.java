package app.listener;

/** Success callback of an async task. */
public interface StyleCollect {
    void onSuccess(Object result);
}
