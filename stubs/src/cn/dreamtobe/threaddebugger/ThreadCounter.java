/*
 * Stand-in for the ThreadDebugger library (cn.dreamtobe.threaddebugger), not the library itself:
 * the library is not served by any registry. This is the debugger that ThreadDebuggers.create()
 * hands out: it lists the JVM's live threads (Thread.getAllStackTraces()) and groups them by the
 * name prefixes it was given.
 */
package cn.dreamtobe.threaddebugger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

class ThreadCounter implements IThreadDebugger {

    /**
     * Prefix to the label it is reported under, in the order they were added.
     */
    private final Map<String, String> labels = new LinkedHashMap<>();
    /**
     * Label to the names of its threads, at the look before the last one and at the last one.
     */
    private Map<String, List<String>> previous = new LinkedHashMap<>();
    private Map<String, List<String>> current;

    @Override
    public IThreadDebugger add(String prefix) {
        return add(prefix, prefix);
    }

    @Override
    public synchronized IThreadDebugger add(String prefix, String alias) {
        labels.put(prefix, alias);
        return this;
    }

    /**
     * Takes a new look at the threads; true when any group's threads differ from the last look.
     */
    synchronized boolean refresh() {
        Map<String, List<String>> next = snapshot();
        boolean changed = current != null && !next.equals(current);
        previous = current == null ? new LinkedHashMap<String, List<String>>() : current;
        current = next;
        return changed;
    }

    @Override
    public synchronized String drawUpEachThreadInfoDiff() {
        ensureLooked();
        StringBuilder out = new StringBuilder("thread changes:");
        for (String label : labelsInOrder()) {
            List<String> before = namesOf(previous, label);
            List<String> after = namesOf(current, label);
            for (String name : after) {
                if (!before.contains(name)) {
                    out.append("\n  ").append(label).append(" +").append(name);
                }
            }
            for (String name : before) {
                if (!after.contains(name)) {
                    out.append("\n  ").append(label).append(" -").append(name);
                }
            }
        }
        return out.toString();
    }

    @Override
    public synchronized String drawUpEachThreadSizeDiff() {
        ensureLooked();
        StringBuilder out = new StringBuilder("thread count changes:");
        for (String label : labelsInOrder()) {
            int before = namesOf(previous, label).size();
            int after = namesOf(current, label).size();
            if (before != after) {
                out.append("\n  ").append(label).append(": ").append(before).append(" -> ").append(after)
                        .append(" (").append(after > before ? "+" : "").append(after - before).append(')');
            }
        }
        return out.toString();
    }

    @Override
    public synchronized String drawUpEachThreadSize() {
        ensureLooked();
        StringBuilder out = new StringBuilder("thread counts:");
        for (String label : labelsInOrder()) {
            out.append("\n  ").append(label).append(": ").append(namesOf(current, label).size());
        }
        return out.toString();
    }

    private void ensureLooked() {
        if (current == null) {
            refresh();
        }
    }

    private List<String> labelsInOrder() {
        List<String> result = new ArrayList<>();
        for (String label : labels.values()) {
            if (!result.contains(label)) {
                result.add(label);
            }
        }
        return result;
    }

    private static List<String> namesOf(Map<String, List<String>> look, String label) {
        List<String> names = look.get(label);
        return names == null ? new ArrayList<String>() : names;
    }

    /**
     * Live thread names by label; a thread goes to the first prefix its name starts with.
     */
    private Map<String, List<String>> snapshot() {
        Map<String, TreeSet<String>> sorted = new LinkedHashMap<>();
        for (String label : labelsInOrder()) {
            sorted.put(label, new TreeSet<String>());
        }
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            String name = thread.getName();
            for (Map.Entry<String, String> entry : labels.entrySet()) {
                if (name.startsWith(entry.getKey())) {
                    // Same-named threads are told apart by id so each one is counted.
                    sorted.get(entry.getValue()).add(name + "#" + thread.getId());
                    break;
                }
            }
        }
        Map<String, List<String>> result = new LinkedHashMap<>();
        for (Map.Entry<String, TreeSet<String>> entry : sorted.entrySet()) {
            result.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        return result;
    }
}
