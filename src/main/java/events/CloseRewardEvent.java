package events;

/**
 * Posted when a rewarded ad is closed.
 */
public class CloseRewardEvent extends Event {
}
