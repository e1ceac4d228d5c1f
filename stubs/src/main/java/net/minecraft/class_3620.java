// Stand-in for Minecraft 1.20.1's net.minecraft.block.MapColor: not the game's code, only the members this mod uses.
package net.minecraft;

public class class_3620 {
    /**
     * These stay null here; in the game each is a set colour.
     */
    public static class_3620 field_16004; // DARK_GREEN
    public static class_3620 field_16005; // IRON_GRAY
    public static class_3620 field_16009; // BLACK
    public static class_3620 field_33532; // DEEPSLATE_GRAY
}
