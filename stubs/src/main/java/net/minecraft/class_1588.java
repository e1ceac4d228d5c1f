// Stand-in for Minecraft 1.20.1's HostileEntity: not the game's code, only the members this mod uses.
package net.minecraft;

public abstract class class_1588 extends class_1314 {
    public class_1588(class_1299<? extends class_1588> type, class_1937 world) { super(type, world); }
}
