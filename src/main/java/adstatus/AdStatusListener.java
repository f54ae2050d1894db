/*
 * Empty interface declaring no methods, so implementers need to provide nothing.
 */
package adstatus;

public interface AdStatusListener {
}
