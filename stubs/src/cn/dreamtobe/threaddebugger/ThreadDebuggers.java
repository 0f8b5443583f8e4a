/*
 * Stand-in for the ThreadDebugger library (cn.dreamtobe.threaddebugger), not the library itself:
 * the library is not served by any registry. Written from the app's calls only.
 */
package cn.dreamtobe.threaddebugger;

public class ThreadDebuggers {

    private ThreadDebuggers() {
    }

    public static IThreadDebugger create() {
        return new ThreadCounter();
    }
}
