// Stand-in for Minecraft 1.20.1's IllagerEntity: not the game's code, only the members this mod uses.
package net.minecraft;

public abstract class class_1543 extends class_1588 {
    public class_1543(class_1299<? extends class_1543> type, class_1937 world) { super(type, world); }
}
