// Stand-in for Minecraft 1.20.1's net.minecraft.entity.mob.IllusionerEntity: not the game's code, only the members this mod uses.
package net.minecraft;

public class class_1581 extends class_1543 {
    public class_1581(class_1299<? extends class_1581> type, class_1937 world) { super(type, world); }
}
