/*
 * Adds no members to ExportCallback; it only names a separate listener type.
 */
package media;

import export.ExportCallback;

public interface MediaTaskListener extends ExportCallback {
}
