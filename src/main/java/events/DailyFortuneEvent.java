package events;

/**
 * Posted when the daily fortune (part 1, or the star reply of Chinese locales) has been stored
 * in the prefs.
 */
public class DailyFortuneEvent {
}
