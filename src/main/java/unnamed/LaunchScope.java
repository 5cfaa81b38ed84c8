/*
 * The scope a coroutine is launched in.
 */
package unnamed;

public interface LaunchScope {
}
