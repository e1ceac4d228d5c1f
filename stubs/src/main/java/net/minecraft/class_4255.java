// Stand-in for Minecraft 1.20.1's LongDoorInteractGoal: not the game's code; opens a door the mob stands in, closes it after.
package net.minecraft;

public class class_4255 extends class_1352 {
    private final class_1308 mob;
    private class_2338 door;
    /**
     * delayedClose is ignored here; the game uses it to keep the door open a little longer.
     */
    public class_4255(class_1308 mob, boolean delayedClose) { this.mob = mob; }
    public boolean method_6264() { door = mob.method_24515(); return mob.method_37908().method_8320(door).method_26204() instanceof class_2323; }
    public boolean method_6266() { return mob.method_24515().equals(door); }
    public void method_6269() { toggle(true); }
    public void method_6270() { toggle(false); }
    private void toggle(boolean open) {
        class_2680 s = mob.method_37908().method_8320(door);
        if (s.method_26204() instanceof class_2323) mob.method_37908().method_8652(door, s.method_11657(class_2323.OPEN, open), 3);
    }
}
