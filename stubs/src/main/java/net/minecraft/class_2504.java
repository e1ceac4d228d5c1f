// Stand-in for Minecraft 1.20.1's net.minecraft.block.StainedGlassPaneBlock: not the game's code, only the members this mod uses.
package net.minecraft;

public class class_2504 extends class_2389 {
    public class_2504(class_4970.class_2251 settings) { super(settings); }
}
