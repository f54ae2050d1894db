/*
 * Callback reporting the clicked list position together with the data item at that position.
 */
package select;

public interface SelectCallback {
    void onItemClick(int position, Object data);
}
