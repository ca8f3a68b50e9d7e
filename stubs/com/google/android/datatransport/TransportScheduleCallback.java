// Stand-in for Google datatransport's TransportScheduleCallback: implemented by scheduling.SchedulingCallback.
package com.google.android.datatransport;

public interface TransportScheduleCallback {

    /** Called when scheduling finished; error is null on success. */
    void onSchedule(Exception error);
}
