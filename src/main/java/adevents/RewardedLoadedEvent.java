package adevents;

import events.Event;

/**
 * Posted when a rewarded ad has loaded.
 */
public class RewardedLoadedEvent extends Event {
}
