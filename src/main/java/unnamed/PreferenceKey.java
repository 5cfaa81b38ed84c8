/*
 * The key of a value in a MutablePreferenceMap.
 */
package unnamed;

public final class PreferenceKey {
}
