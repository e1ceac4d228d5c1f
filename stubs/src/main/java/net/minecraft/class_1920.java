// Stand-in for Minecraft 1.20.1's BlockRenderView: not the game's code, only the members this mod uses.
package net.minecraft;

public interface class_1920 extends class_1922 {
}
