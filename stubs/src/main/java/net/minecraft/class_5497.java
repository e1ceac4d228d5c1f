// Stand-in for Minecraft 1.20.1's StructureProcessorList: not the game's code, only the members this mod uses.
package net.minecraft;

public class class_5497 {
}
