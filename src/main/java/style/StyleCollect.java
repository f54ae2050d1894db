/*
 * Empty marker interface; implementing it adds no methods to a class.
 */
package style;

public interface StyleCollect {
}
