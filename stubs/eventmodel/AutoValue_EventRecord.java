// Written by hand in place of the class the AutoValue processor generates from eventmodel.EventRecord:
// the value fields, getters and the copying Builder that EventRecord.withUpdate uses.
package eventmodel;

/**
 * The class AutoValue generates also overrides equals, hashCode and toString over these values.
 * This hand-written one defines none of them.
 */
final class AutoValue_EventRecord extends EventRecord {

    final String sessionId;
    final String name;
    final String category;
    final String value;
    final EventBatch errorInfo;
    final int severity;
    final String message;
    final EventDetails eventDetails;

    AutoValue_EventRecord(String sessionId, String name, String category, String value,
            EventBatch errorInfo, int severity, String message, EventDetails eventDetails) {
        this.sessionId = sessionId;
        this.name = name;
        this.category = category;
        this.value = value;
        this.errorInfo = errorInfo;
        this.severity = severity;
        this.message = message;
        this.eventDetails = eventDetails;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getCategory() {
        return category;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public EventBatch getErrorInfo() {
        return errorInfo;
    }

    @Override
    public int getSeverity() {
        return severity;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public EventDetails getEventDetails() {
        return eventDetails;
    }

    static final class Builder extends EventRecord.EventRecordBuilder {
        String sessionId;
        String name;
        String category;
        String value;
        EventBatch errorInfo;
        int severity;
        String message;
        EventDetails eventDetails;

        /** Starts as a copy of source. */
        Builder(EventRecord source) {
            this.sessionId = source.getSessionId();
            this.name = source.getName();
            this.category = source.getCategory();
            this.value = source.getValue();
            this.errorInfo = source.getErrorInfo();
            this.severity = source.getSeverity();
            this.message = source.getMessage();
            this.eventDetails = source.getEventDetails();
        }

        EventRecord build() {
            return new AutoValue_EventRecord(sessionId, name, category, value, errorInfo, severity, message,
                    eventDetails);
        }
    }
}
