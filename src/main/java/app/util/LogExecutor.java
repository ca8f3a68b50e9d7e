/*
 * Runs log tasks on one worker thread whose queue holds 500. Anything rejected beyond that is
 * parked in a shared list capped at 200, and the oldest is lost first. A separate scheduler hands
 * one parked task back to the worker each second. If the worker is still full, the handler runs on
 * the scheduler thread, re-enters the same lock and parks the task again at the tail.
 */
package app.util;

import java.util.LinkedList;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class LogExecutor {
    /**
     * Created at class load, so the drain scheduler starts as soon as the class is first used.
     */
    public static LogExecutor instance = new LogExecutor();
    public final LinkedList<Runnable> queue = new LinkedList<>();
    // Buffers rejected tasks, dropping the oldest once 200 are waiting; queue is used only under its lock.
    public final RejectedExecutionHandler rejectHandler = new RejectedExecutionHandler() {
        @Override
        public void rejectedExecution(Runnable task, ThreadPoolExecutor threadPoolExecutor) {
            synchronized (queue) {
                if (queue.size() >= 200) {
                    queue.poll();
                }
                queue.offer(task);
            }
        }
    };
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 5000, TimeUnit.MILLISECONDS, new ArrayBlockingQueue<Runnable>(500), new LogThreadFactory(), rejectHandler);
    // Resubmits one buffered task on each scheduled run.
    public final Runnable drainTask = new Runnable() {
        @Override
        public void run() {
            synchronized (queue) {
                if (!queue.isEmpty()) {
                    executor.execute(queue.poll());
                }
            }
        }
    };

    public LogExecutor() {
        ScheduledExecutorService service = Executors.newScheduledThreadPool(1);
        // The first drain runs at once, then every 1000 ms.
        service.scheduleAtFixedRate(drainTask, 0, 1000, TimeUnit.MILLISECONDS);
    }
}
