// Stand-in for Minecraft 1.20.1's ServerPlayNetworkHandler: not the game's code, only the members this mod uses.
package net.minecraft;

public class class_3244 {
    public final class_3222 field_14140; // player
    public class_3244(class_3222 player) { field_14140 = player; }
}
