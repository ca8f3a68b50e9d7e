package events;

/**
 * Base of the ad events posted on the bus; key is the ad config key the event is about.
 */
public class Event {
    public String key;
}
