package events;

/**
 * Posted when the user has earned the reward of a rewarded ad.
 */
public class AdWatchedEvent {
}
