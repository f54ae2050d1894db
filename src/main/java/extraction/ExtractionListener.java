/*
 * Same three callbacks as ExportCallback, under another type name.
 */
package extraction;

import export.ExportCallback;

public interface ExtractionListener extends ExportCallback {
}
