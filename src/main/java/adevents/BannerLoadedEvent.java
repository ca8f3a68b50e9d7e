package adevents;

import events.Event;

/**
 * Posted when a banner ad has loaded.
 */
public class BannerLoadedEvent extends Event {
}
