// Stand-in for a datatransport-side executor holder (renamed core.AppExecutors) read by
// scheduling.SchedulingCallback. Nothing in this build sets it.
package core;

import java.util.concurrent.ExecutorService;

public final class AppExecutors {

    public static ExecutorService executor;
}
