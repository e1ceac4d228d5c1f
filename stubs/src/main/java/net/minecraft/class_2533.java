// Stand-in for Minecraft 1.20.1's net.minecraft.block.TrapdoorBlock: not the game's code, only the members this mod uses.
package net.minecraft;

public class class_2533 extends class_2248 {
    public class_2533(class_4970.class_2251 settings) { super(settings); }
}
