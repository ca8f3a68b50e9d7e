// Stand-in for a datatransport-side result type (renamed core.ScheduleResult): used only as a type by
// scheduling.SchedulingCallback.
package core;

public class ScheduleResult {
}
