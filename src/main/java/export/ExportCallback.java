/*
 * Export progress, the success path string, and a failure without detail.
 */
package export;

public interface ExportCallback {
    void onProgress(int progress);

    void onSuccess(String path);

    void onFailure();
}
