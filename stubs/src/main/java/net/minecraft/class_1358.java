// Stand-in for Minecraft 1.20.1's StopAndLookAtEntityGoal: not the game's code; looks at an entity and stands still.
package net.minecraft;

public class class_1358 extends class_1361 {
    public class_1358(class_1308 mob, Class<? extends class_1309> type, float range, float chance) {
        super(mob, type, range, chance);
        method_6265(java.util.EnumSet.of(class_4134.field_18406, class_4134.field_18405));
    }
}
