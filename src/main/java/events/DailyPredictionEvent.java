package events;

/**
 * Posted when the daily prediction (part 2) has been stored in the prefs.
 */
public class DailyPredictionEvent {
}
