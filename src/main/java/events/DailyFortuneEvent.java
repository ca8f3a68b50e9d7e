package events;

/**
 * Posted when the daily fortune (part 1) has been stored in the prefs.
 */
public class DailyFortuneEvent {
}
