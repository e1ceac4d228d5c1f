// Stand-in for Minecraft 1.20.1's Fluids: not the game's code, only the fluids this mod uses.
package net.minecraft;

public class class_3612 {
    public static final class_3611 EMPTY = new class_3611();
    public static final class_3609 field_15910 = new class_3609(); // WATER
}
