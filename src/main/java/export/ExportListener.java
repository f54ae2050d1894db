/*
 * Adds nothing to ExportCallback; it only gives the type another name.
 */
package export;

public interface ExportListener extends ExportCallback {
}
