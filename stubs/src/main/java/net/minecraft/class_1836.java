// Stand-in for Minecraft 1.20.1's TooltipContext: not the game's code; whether advanced tooltips are on.
package net.minecraft;

public interface class_1836 {
    class_1836 field_41070 = () -> false; // BASIC
    boolean method_8035(); // isAdvanced
}
