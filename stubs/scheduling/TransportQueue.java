// Stand-in for a datatransport-side class (scheduling.TransportQueue) that scheduling.SchedulingCallback
// passes on: used only as a type.
package scheduling;

public class TransportQueue {
}
