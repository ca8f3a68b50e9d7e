/*
 * Immutable AutoValue value types describe one recorded event: session id, name, category, value,
 * severity and message, plus an optional error batch and optional details. The details nest app,
 * OS, user, state and trace data. The trace nests spans whose details hold events, a link, a node
 * chain and groups. AutoValue generates the concrete AutoValue_ classes and their builders.
 * withUpdate is the one method with a body, and it reaches into those generated builders to copy a
 * record with refreshed details.
 */
package eventmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.nio.charset.Charset;

@AutoValue
public abstract class EventRecord {
  /**
   * Shared charset constant, resolved once when the class loads; UTF-8 is a charset every Java
   * platform must support, so forName does not throw here.
   */
  public static final Charset UTF8 = Charset.forName("UTF-8");

  public abstract @NonNull String getSessionId();

  public abstract @NonNull String getName();

  public abstract @NonNull String getCategory();

  public abstract @NonNull String getValue();

  public abstract @Nullable EventBatch getErrorInfo();

  public abstract int getSeverity();

  public abstract @NonNull String getMessage();

  /**
   * Nullable: when a record has no details, withUpdate returns a plain copy with nothing changed.
   */
  public abstract @Nullable EventDetails getEventDetails();

  /** Returns a copy whose details carry the given timestamp and flag, and the user id when one is given. */
  public final @NonNull EventRecord withUpdate(long timestamp, boolean isForeground, @Nullable String payloadString) {
        // The cast holds for records built through the generated class; an instance of any other
        // subclass would throw ClassCastException.
        AutoValue_EventRecord record = (AutoValue_EventRecord) this;
        // The generated copy constructor seeds the builder with every property of this record, so
        // only the details are replaced below.
        AutoValue_EventRecord.Builder builder = new AutoValue_EventRecord.Builder(record);
        EventDetails eventDetails = record.eventDetails;
        if (eventDetails != null) {
            // Starting from the existing details keeps application, trace, OS and the other
            // fields; only the timestamp, the foreground flag and possibly the user change.
            EventDetails.EventDetailsBuilder eventDetailsBuilder = eventDetails.getBuilder();
            ((AutoValue_EventRecord_EventDetails.Builder) eventDetailsBuilder).timestamp = Long.valueOf(timestamp);
            eventDetailsBuilder.setForeground(isForeground);
            // A null argument leaves the existing user as it was instead of clearing it.
            if (payloadString != null) {
                ((AutoValue_EventRecord_EventDetails.Builder) eventDetailsBuilder).user = new AutoValue_EventRecord_EventDetails_UserInfo(payloadString);
            }
            builder.eventDetails = eventDetailsBuilder.build();
        }
        // Returns a new record; this one is left unchanged, as AutoValue properties are final.
        return builder.build();
    }

  /**
   * Declares no setters, so code that builds records has to use the generated builder's members,
   * as withUpdate does.
   */
  @AutoValue.Builder
  public abstract static class EventRecordBuilder {}

  @AutoValue
  public abstract static class AppInfo {
    public abstract @NonNull int getStatus();

    public abstract @NonNull int getCode();

    public abstract @NonNull String getName();

    public abstract @NonNull long getSize();

    public abstract @NonNull int getReason();

    public abstract @NonNull long getMemory();

    public abstract @NonNull long getTime();

    public abstract @Nullable String getDetail();

    @AutoValue.Builder
    public abstract static class AppInfoBuilder {}
  }

  /**
   * Per-event context. Application, process and tag are required; context, timestamp, trace, OS
   * and user may be absent; priority, duration and the foreground flag are primitives that always
   * have a value.
   */
  @AutoValue
  public abstract static class EventDetails {

    public abstract @NonNull ApplicationInfo getApplication();

    public abstract @Nullable AppState getContext();

    public abstract @Nullable Long getTimestamp();

    public abstract @Nullable RecordList<TraceElement> getTrace();

    public abstract @NonNull String getProcess();

    public abstract int getPriority();

    public abstract @NonNull String getTag();

    public abstract @Nullable OsInfo getOs();

    public abstract long getDuration();

    public abstract @Nullable UserInfo getUser();

    public abstract boolean isForeground();

    /**
     * Gives a builder that withUpdate treats as already holding this object's values, then changes
     * a few of them.
     */
    public abstract @NonNull EventDetailsBuilder getBuilder();

    /**
     * One trace entry: a required span and stats, an optional tag, a timestamp and a label.
     */
    @AutoValue
    public abstract static class TraceElement {
        public abstract @NonNull TraceSpan getSpan();

        public abstract @NonNull TraceStats getStats();

        public abstract @Nullable TraceTag getTag();

        public abstract long getTimestamp();

        public abstract @NonNull String getLabel();

        @AutoValue.Builder
        public abstract static class TraceElementBuilder {}

        @AutoValue
        public abstract static class TraceTag {
            public abstract @NonNull String getTagName();
        }

        @AutoValue
        public abstract static class TraceStats {
            public abstract @Nullable Double getCpuUsage();

            public abstract int getThreadCount();

            public abstract long getDuration();

            public abstract int getMemoryUsage();

            public abstract long getStartTime();

            public abstract boolean isSampled();

            @AutoValue.Builder
            public abstract static class TraceStatsBuilder {}
        }

        /**
         * Span of a trace. Links and children are optional lists of key/value Identifier records,
         * and isSampled is a boxed Boolean so it can be unknown as well as true or false.
         */
        @AutoValue
        public abstract static class TraceSpan {

            public abstract @Nullable Boolean isSampled();

            public abstract @Nullable RecordList<EventRecord.Identifier> getLinks();

            public abstract @NonNull TraceSpanDetails getDetails();

            public abstract @Nullable RecordList<EventRecord.Identifier> getChildren();

            public abstract int getDepth();

            public abstract @NonNull TraceSpanBuilder getBuilder();

            @AutoValue.Builder
            public abstract static class TraceSpanBuilder {}

            @AutoValue
            public abstract static class TraceSpanDetails {
                public abstract @Nullable EventRecord.AppInfo getAppInfo();

                public abstract @NonNull RecordList<TraceSpanEvent> getEvents();

                public abstract @Nullable TraceSpanNode getNode();

                public abstract @NonNull TraceSpanLink getLink();

                public abstract @Nullable RecordList<TraceSpanGroup> getGroups();

                @AutoValue
                public abstract static class TraceSpanEvent {

                    public abstract @NonNull long getStartNanos();

                    public abstract @NonNull String getName();

                    public abstract long getEndNanos();

                    public abstract @Nullable String getCategory();

                    @AutoValue.Builder
                    public abstract static class TraceSpanEventBuilder {}
                }

                @AutoValue
                public abstract static class TraceSpanLink {

                    public abstract @NonNull long getTraceId();

                    public abstract @NonNull String getSpanId();

                    public abstract @NonNull String getParentId();

                    @AutoValue.Builder
                    public abstract static class TraceSpanLinkBuilder {}
                }

                /**
                 * A node refers to its parent of the same type, so nodes can form a chain upward;
                 * its children are group items rather than further nodes.
                 */
                @AutoValue
                public abstract static class TraceSpanNode {

                    public abstract @Nullable TraceSpanNode getParent();

                    public abstract @NonNull RecordList<TraceSpanGroup.TraceSpanGroupItem> getChildren();

                    public abstract int getDepth();

                    public abstract @Nullable String getLabel();

                    public abstract @NonNull String getKind();

                    @AutoValue.Builder
                    public abstract static class TraceSpanNodeBuilder {}
                }

                /**
                 * A named group whose count is stored on its own, next to the item list, rather
                 * than derived from it.
                 */
                @AutoValue
                public abstract static class TraceSpanGroup {

                    public abstract @NonNull RecordList<TraceSpanGroupItem> getItems();

                    public abstract int getCount();

                    public abstract @NonNull String getName();

                    @AutoValue.Builder
                    public abstract static class TraceSpanGroupBuilder {}

                    @AutoValue
                    public abstract static class TraceSpanGroupItem {

                        public abstract @Nullable String getLabel();

                        public abstract int getIndex();

                        public abstract long getStartNanos();

                        public abstract long getEndNanos();

                        public abstract @NonNull String getType();

                        @AutoValue.Builder
                        public abstract static class TraceSpanGroupItemBuilder {}
                    }
                }
            }
        }
    }

    @AutoValue
    public abstract static class AppState {

        public abstract @NonNull int getStatus();

        public abstract int getLevel();

        public abstract long getUptime();

        public abstract @NonNull String getThreadName();

        public abstract @NonNull String getProcessName();

        public abstract @NonNull String getActivity();

        public abstract long getStartTime();

        public abstract int getBatteryLevel();

        public abstract boolean isBackground();

        @AutoValue.Builder
        public abstract static class AppStateBuilder {}
    }

    @AutoValue
    public abstract static class OsInfo {
        public abstract @NonNull String getOsName();

        public abstract int getOsVersion();

        public abstract @NonNull String getKernelVersion();

        public abstract boolean isRooted();

        @AutoValue.Builder
        public abstract static class OsInfoBuilder {}
    }

    @AutoValue
    public abstract static class ApplicationInfo {

        public abstract @Nullable String getAppVersion();

        public abstract @Nullable String getAppName();

        public abstract @Nullable String getSignature();

        public abstract @NonNull String getPackage();

        public abstract @Nullable String getAppId();

        public abstract @Nullable ApplicationInfoExtra getExtra();

        public abstract @NonNull String getLabel();

        @AutoValue
        public abstract static class ApplicationInfoExtra {
            public abstract @NonNull String getDetails();
        }
    }

    @AutoValue
    public abstract static class UserInfo {
        public abstract @NonNull String getUserId();
    }

    /**
     * Only the foreground setter and build are declared; withUpdate sets the timestamp and user
     * through the generated builder's fields.
     */
    @AutoValue.Builder
    public abstract static class EventDetailsBuilder {
        public abstract @NonNull EventDetailsBuilder setForeground(boolean isForeground);

        public abstract @NonNull EventDetails build();
    }
  }

  /**
   * Key/value pair, used as the element type of a span's links and children lists.
   */
  @AutoValue
  public abstract static class Identifier {

    public abstract @NonNull String getKey();

    public abstract @NonNull String getValue();

  }

  /**
   * Error information for a record: a required list of entries and an optional batch id.
   */
  @AutoValue
  public abstract static class EventBatch {

    public abstract @NonNull RecordList<BatchEntry> getEntries();

    public abstract @Nullable String getBatchId();

    @AutoValue
    public abstract static class BatchEntry {
        /**
         * Raw payload bytes; the encoding string names how they are encoded.
         */
        public abstract @NonNull byte[] getPayload();

        public abstract @NonNull String getEncoding();

        @AutoValue.Builder
        public abstract static class BatchEntryBuilder {}
    }
  }
}
