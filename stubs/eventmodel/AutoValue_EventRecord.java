// Written by hand in place of the class the AutoValue processor generates from eventmodel.EventRecord:
// the value fields, getters, equals/hashCode and the copying Builder that EventRecord.withUpdate uses.
package eventmodel;

import java.util.Objects;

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

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EventRecord)) {
            return false;
        }
        EventRecord that = (EventRecord) o;
        return sessionId.equals(that.getSessionId())
                && name.equals(that.getName())
                && category.equals(that.getCategory())
                && value.equals(that.getValue())
                && Objects.equals(errorInfo, that.getErrorInfo())
                && severity == that.getSeverity()
                && message.equals(that.getMessage())
                && Objects.equals(eventDetails, that.getEventDetails());
    }

    @Override
    public int hashCode() {
        return Objects.hash(sessionId, name, category, value, errorInfo, severity, message, eventDetails);
    }

    static final class Builder extends EventRecord.EventRecordBuilder {
        String sessionId;
        String name;
        String category;
        String value;
        EventBatch errorInfo;
        Integer severity;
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

        /** Throws IllegalStateException naming the required properties that are unset. */
        EventRecord build() {
            String missing = "";
            if (sessionId == null) {
                missing += " sessionId";
            }
            if (name == null) {
                missing += " name";
            }
            if (category == null) {
                missing += " category";
            }
            if (value == null) {
                missing += " value";
            }
            if (severity == null) {
                missing += " severity";
            }
            if (message == null) {
                missing += " message";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_EventRecord(sessionId, name, category, value, errorInfo, severity, message,
                    eventDetails);
        }
    }
}
