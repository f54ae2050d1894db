/*
 * Declares no methods of its own; render listeners reuse the ExportCallback contract unchanged.
 */
package render;

import export.ExportCallback;

public interface RenderListener extends ExportCallback {
}
