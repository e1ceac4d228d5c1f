// Stand-in for Minecraft 1.20.1's GoalSelector: not the game's code; prioritised goals, each started, ticked and
// stopped by its own rules; a running goal blocks others of a later priority that want the same control.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1355 {
    private record Entry(int priority, class_1352 goal) { }
    private final List<Entry> goals = new ArrayList<>();
    private final List<Entry> running = new ArrayList<>();
    public void method_6277(int priority, class_1352 goal) { goals.add(new Entry(priority, goal)); } // add
    public List<class_1352> running() { return running.stream().map(Entry::goal).toList(); }
    private boolean blocked(Entry e) {
        for (Entry r : running)
            if (r != e && r.priority <= e.priority && r.goal.controls.stream().anyMatch(e.goal.controls::contains)) return true;
        return false;
    }
    public void tick() {
        for (Entry e : new ArrayList<>(running))
            if (!e.goal.method_6266() || blocked(e)) { e.goal.method_6270(); running.remove(e); }
        for (Entry e : goals)
            if (!running.contains(e) && !blocked(e) && e.goal.method_6264()) {
                running.removeIf(r -> {
                    boolean clash = r.priority > e.priority && r.goal.controls.stream().anyMatch(e.goal.controls::contains);
                    if (clash) r.goal.method_6270();
                    return clash;
                });
                e.goal.method_6269();
                running.add(e);
            }
        // Every running goal ticks on each call, unlike Minecraft, which ticks most goals every
        // other tick.
        for (Entry e : running) e.goal.method_6268();
    }
}
