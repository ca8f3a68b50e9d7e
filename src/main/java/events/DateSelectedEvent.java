package events;

/**
 * Posted by the date picker with the chosen date.
 */
public class DateSelectedEvent {
    public final String date;

    public DateSelectedEvent(String date) {
        this.date = date;
    }
}
