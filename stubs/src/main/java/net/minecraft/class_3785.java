// Stand-in for Minecraft 1.20.1's StructurePool: not the game's code, only the members this mod uses.
package net.minecraft;

public class class_3785 {
    public enum class_3786 { field_16687 } // Projection: RIGID
}
