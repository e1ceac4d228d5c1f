// Stand-in for Minecraft 1.20.1's PlayerAbilities: not the game's code, only the members this mod uses.
package net.minecraft;

public class class_1656 {
    public boolean field_7477; // creativeMode
    public boolean field_7479; // flying
}
