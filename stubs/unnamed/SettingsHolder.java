/*
 * Stand-in for a MapLibre class, which no served jar holds: the settings of a call, with the sink it answers to.
 */
package unnamed;

public final class SettingsHolder implements SettingsSource {
    public final EventSink owner;

    public SettingsHolder(EventSink owner) {
        this.owner = owner;
    }
}
