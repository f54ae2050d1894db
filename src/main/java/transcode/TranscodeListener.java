/*
 * Adds nothing to ExportCallback; transcoding listeners get a distinct type with the same methods.
 */
package transcode;

import export.ExportCallback;

public interface TranscodeListener extends ExportCallback {
}
