/*
 * Callback that delivers one selected string value to its listener.
 */
package stringcallback;

public interface StringCallback {
    void onSelected(String value);
}
