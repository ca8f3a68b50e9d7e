package adevents;

import events.Event;

/**
 * Posted when an interstitial ad has loaded.
 */
public class InterstitialLoadedEvent extends Event {
}
