/*
 * Each value overwrites one volatile static shared by all instances, so any thread reads the
 * latest.
 */
package webjs;

import android.webkit.ValueCallback;

/** Receives the result of evaluateJavascript. */
public class JsValueCallback implements ValueCallback<String> {
    public static volatile String lastValue;

    @Override
    public void onReceiveValue(String value) {
        lastValue = value;
    }
}
