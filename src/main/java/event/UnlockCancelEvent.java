package event;

/**
 * Posted by the celebrity unlock screen when it is left without unlocking.
 */
public class UnlockCancelEvent {
}
