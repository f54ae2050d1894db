/*
 * Empty interface declaring no methods, so implementing it demands nothing.
 */
package adconfig;

public interface AdListener {
}
