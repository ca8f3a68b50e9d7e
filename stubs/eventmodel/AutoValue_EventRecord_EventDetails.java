// Written by hand in place of the class the AutoValue processor generates from EventRecord.EventDetails:
// the value fields, getters, getBuilder and the Builder that EventRecord.withUpdate fills.
package eventmodel;

/**
 * No equals, hashCode or toString is defined here, so instances compare by whatever EventDetails
 * provides; AutoValue generates property-based ones unless the abstract class implements them.
 */
final class AutoValue_EventRecord_EventDetails extends EventRecord.EventDetails {

    final ApplicationInfo application;
    final AppState context;
    final Long timestamp;
    final RecordList<TraceElement> trace;
    final String process;
    final int priority;
    final String tag;
    final OsInfo os;
    final long duration;
    final UserInfo user;
    final boolean foreground;

    AutoValue_EventRecord_EventDetails(ApplicationInfo application, AppState context,
            Long timestamp, RecordList<TraceElement> trace, String process, int priority, String tag,
            OsInfo os, long duration, UserInfo user, boolean foreground) {
        this.application = application;
        this.context = context;
        this.timestamp = timestamp;
        this.trace = trace;
        this.process = process;
        this.priority = priority;
        this.tag = tag;
        this.os = os;
        this.duration = duration;
        this.user = user;
        this.foreground = foreground;
    }

    @Override
    public ApplicationInfo getApplication() {
        return application;
    }

    @Override
    public AppState getContext() {
        return context;
    }

    @Override
    public Long getTimestamp() {
        return timestamp;
    }

    @Override
    public RecordList<TraceElement> getTrace() {
        return trace;
    }

    @Override
    public String getProcess() {
        return process;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public OsInfo getOs() {
        return os;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public UserInfo getUser() {
        return user;
    }

    @Override
    public boolean isForeground() {
        return foreground;
    }

    @Override
    public EventRecord.EventDetails.EventDetailsBuilder getBuilder() {
        return new Builder(this);
    }

    static final class Builder extends EventRecord.EventDetails.EventDetailsBuilder {
        ApplicationInfo application;
        AppState context;
        Long timestamp;
        RecordList<TraceElement> trace;
        String process;
        int priority;
        String tag;
        OsInfo os;
        long duration;
        UserInfo user;
        boolean foreground;

        /** Starts as a copy of source. */
        Builder(EventRecord.EventDetails source) {
            this.application = source.getApplication();
            this.context = source.getContext();
            this.timestamp = source.getTimestamp();
            this.trace = source.getTrace();
            this.process = source.getProcess();
            this.priority = source.getPriority();
            this.tag = source.getTag();
            this.os = source.getOs();
            this.duration = source.getDuration();
            this.user = source.getUser();
            this.foreground = source.isForeground();
        }

        @Override
        public EventRecord.EventDetails.EventDetailsBuilder setForeground(boolean foreground) {
            this.foreground = foreground;
            return this;
        }

        @Override
        public EventRecord.EventDetails build() {
            return new AutoValue_EventRecord_EventDetails(application, context, timestamp, trace, process,
                    priority, tag, os, duration, user, foreground);
        }
    }
}
