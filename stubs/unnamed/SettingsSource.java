/*
 * Stand-in for a MapLibre class, which no served jar holds: where a call's settings come from.
 */
package unnamed;

public interface SettingsSource {
}
