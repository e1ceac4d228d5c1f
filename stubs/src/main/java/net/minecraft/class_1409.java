// Stand-in for Minecraft 1.20.1's MobNavigation: not the game's code; ground navigation with a door rule.
package net.minecraft;

public class class_1409 extends class_1408 {
    private boolean doors;
    public class_1409(class_1308 mob) { super(mob); }
    /**
     * Only stored in this stub; the game's navigation uses the flag to path through doors.
     */
    public void method_6363(boolean b) { doors = b; } // setCanPathThroughDoors
}
