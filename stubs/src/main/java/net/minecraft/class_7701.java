// Stand-in for Minecraft 1.20.1's FeatureFlags: not the game's code, only the members this mod uses.
package net.minecraft;

public class class_7701 {
    public static final class_7699 field_40182 = new class_7699(); // VANILLA_FEATURES
}
