// Stand-in for Minecraft 1.20.1's net.minecraft.entity.mob.VindicatorEntity: not the game's code, only the members this mod uses.
package net.minecraft;

public class class_1632 extends class_1543 {
    public class_1632(class_1299<? extends class_1632> type, class_1937 world) { super(type, world); }
}
