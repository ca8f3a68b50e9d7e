/*
 * Turns a transport scheduling callback into a Task result. On failure the task fails with the
 * given exception. On success it starts a thread running q_2 with the host queue and a one-count
 * latch. It then waits up to two seconds on that latch and completes the task with the stored
 * ScheduleResult. Both outcomes use trySet calls, so a task that is already complete stays
 * unchanged.
 */
package scheduling;

import com.applovin.exoplayer2.m.q_2;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.gms.tasks.TaskCompletionSource;

import core.AppExecutors;
import core.ScheduleResult;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class SchedulingCallback implements TransportScheduleCallback {
    public final TransportQueue host;
    public final TaskCompletionSource taskSource;
    public final ScheduleResult result;

    public SchedulingCallback(TransportQueue result, TaskCompletionSource taskSource, ScheduleResult scheduleResult) {
        this.host = result;
        this.taskSource = taskSource;
        this.result = scheduleResult;
    }

    @Override
    public final void onSchedule(Exception exception) {
        TransportQueue host = this.host;
        TaskCompletionSource source = this.taskSource;
        ScheduleResult scheduleResult = this.result;
        // A null host throws here, before either branch can touch the task.
        Objects.requireNonNull(host);

        if (exception == null) {
            CountDownLatch countDownLatch = new CountDownLatch(1);
            (new Thread(new q_2(host, countDownLatch, 1))).start();
            TimeUnit timeUnit = TimeUnit.SECONDS;
            ExecutorService executorService = AppExecutors.executor;
            long timeout = timeUnit.toNanos(2L);
            // The fixed deadline lets each retry after an interrupt wait only for the time left,
            // not a fresh two seconds.
            long deadline = System.nanoTime() + timeout;

            // Wait up to two seconds, restoring the interrupt flag once done
            boolean interrupted = false;
            try {
                do {
                    try {
                        countDownLatch.await(timeout, TimeUnit.NANOSECONDS);
                        break;
                    } catch (InterruptedException e) {
                        // Once the deadline has passed, the remaining time is zero or negative, so
                        // the next await returns at once and the loop ends.
                        timeout = deadline - System.nanoTime();
                        interrupted = true;
                    }
                } while (true);
            } finally {
                if (interrupted) Thread.currentThread().interrupt();
            }

            // The await result is ignored, so a timed-out wait still completes the task with the
            // result.
            source.trySetResult(scheduleResult);
        } else {
            source.trySetException(exception);
        }
    }
}
