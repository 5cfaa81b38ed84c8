/*
 * A collector of values.
 */
package unnamed;

public interface ValueCollector {
}
