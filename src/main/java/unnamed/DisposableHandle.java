/*
 * A handle to a registration that can be disposed of.
 */
package unnamed;

public interface DisposableHandle {
}
