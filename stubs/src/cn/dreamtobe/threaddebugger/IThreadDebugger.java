/*
 * Stand-in for the ThreadDebugger library (cn.dreamtobe.threaddebugger), not the library itself:
 * the library is not served by any registry. Written from the app's calls only: a debugger that
 * counts the JVM's live threads by name prefix and reports what changed between two looks.
 */
package cn.dreamtobe.threaddebugger;

public interface IThreadDebugger {

    /**
     * Watches the threads whose names start with the prefix, reported under the prefix itself.
     */
    IThreadDebugger add(String prefix);

    /**
     * Watches the threads whose names start with the prefix, reported under the alias.
     */
    IThreadDebugger add(String prefix, String alias);

    /**
     * Names of the threads that started or ended between the last two looks, by group.
     */
    String drawUpEachThreadInfoDiff();

    /**
     * Thread counts that changed between the last two looks, by group.
     */
    String drawUpEachThreadSizeDiff();

    /**
     * Thread count of each group at the last look.
     */
    String drawUpEachThreadSize();
}
