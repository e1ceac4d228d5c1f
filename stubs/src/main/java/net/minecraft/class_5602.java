// Stand-in for Minecraft 1.20.1's EntityModelLayers: not the game's code; the vanilla layers the stand-in renders.
package net.minecraft;

public class class_5602 {
    public static final class_5601 field_27577 = new class_5601(new class_2960("player"), "main"); // PLAYER
    public static final class_5601 CAT = new class_5601(new class_2960("cat"), "main");
}
