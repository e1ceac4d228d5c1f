// Stand-in for Minecraft 1.20.1's TrackedDataHandlerRegistry: not the game's code, only the members this mod uses.
package net.minecraft;

public class class_2943 {
    public static final class_2941<Byte> field_13319 = new class_2941<>() { }; // BYTE
}
