// Stand-in for Minecraft 1.20.1's Goal: not the game's code; what a mob may start, keep doing and stop.
package net.minecraft;

import java.util.EnumSet;

public abstract class class_1352 {
    final EnumSet<class_1352.class_4134> controls = EnumSet.noneOf(class_1352.class_4134.class);
    public abstract boolean method_6264(); // canStart
    public boolean method_6266() { return method_6264(); } // shouldContinue
    public boolean method_38846() { return false; } // shouldRunEveryTick
    public void method_6269() { } // start
    public void method_6270() { } // stop
    public void method_6268() { } // tick
    public void method_6265(EnumSet<class_1352.class_4134> c) { controls.clear(); controls.addAll(c); } // setControls
    public enum class_4134 { field_18405, field_18406, field_18407, field_18408 } // MOVE, LOOK, JUMP, TARGET
}
