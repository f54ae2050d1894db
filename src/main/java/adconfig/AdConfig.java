/*
 * Empty public class with no fields or methods, usable only as a type.
 */
package adconfig;

public class AdConfig {
}
