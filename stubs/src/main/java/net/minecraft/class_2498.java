// Stand-in for Minecraft 1.20.1's net.minecraft.sound.BlockSoundGroup: not the game's code, only the members this mod uses.
package net.minecraft;

public class class_2498 {
    /**
     * Null here; the game's groups are set.
     */
    public static class_2498 field_11533; // METAL
    public static class_2498 field_11535; // GRASS
    public static class_2498 field_11537; // GLASS
    public static class_2498 field_11544; // STONE
    public static class_2498 field_17580; // CROP
    public static class_2498 field_17734; // LANTERN
    public static class_2498 field_22149; // BONE
    public static class_2498 field_22150; // NETHERITE
    public static class_2498 field_27197; // AMETHYST_BLOCK
    public static class_2498 field_27204; // COPPER
    public static class_2498 field_29036; // POLISHED_DEEPSLATE
}
