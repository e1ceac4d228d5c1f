// Stand-in for Minecraft 1.20.1's GenerationStep: not the game's code, only the members this mod uses.
package net.minecraft;

public class class_2893 {
    public enum class_2895 { field_13178 } // Feature: VEGETAL_DECORATION
}
