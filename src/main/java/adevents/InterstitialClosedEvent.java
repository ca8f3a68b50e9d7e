package adevents;

import events.Event;

/**
 * Posted when an interstitial ad is closed.
 */
public class InterstitialClosedEvent extends Event {
}
