/*
 * Stand-in for the ThreadDebugger library (cn.dreamtobe.threaddebugger), not the library itself:
 * the library is not served by any registry. install() starts a daemon thread that looks at the
 * watched threads every interval and calls back when they changed.
 */
package cn.dreamtobe.threaddebugger;

public class ThreadDebugger {

    public interface ThreadChangedCallback {
        void onChanged(IThreadDebugger debugger);
    }

    private ThreadDebugger() {
    }

    /**
     * The debugger must come from ThreadDebuggers.create(). The callback runs on the watching
     * thread.
     */
    public static IThreadDebugger install(final IThreadDebugger debugger, final int intervalMs,
                                          final ThreadChangedCallback callback) {
        final ThreadCounter counter = (ThreadCounter) debugger;
        counter.refresh();
        Thread watcher = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        Thread.sleep(intervalMs);
                    } catch (InterruptedException e) {
                        return;
                    }
                    if (counter.refresh() && callback != null) {
                        callback.onChanged(counter);
                    }
                }
            }
        }, "ThreadDebugger-watcher");
        watcher.setDaemon(true);
        watcher.start();
        return counter;
    }
}
