/*
 * Extends ExportCallback without adding members, giving processing listeners their own type.
 */
package process;

import export.ExportCallback;

public interface ProcessListener extends ExportCallback {
}
