// Stand-in for Minecraft 1.20.1's RegistryKeys: not the game's code, the registry keys this mod uses.
package net.minecraft;

public class class_7924 {
    public static final class_5321<class_2378<Object>> field_41245 = class_5321.method_29180(new class_2960("worldgen/placed_feature")); // PLACED_FEATURE
    public static final class_5321<class_2378<class_3195>> field_41246 = class_5321.method_29180(new class_2960("worldgen/structure")); // STRUCTURE
    public static final class_5321<class_2378<class_5497>> field_41247 = class_5321.method_29180(new class_2960("worldgen/processor_list")); // PROCESSOR_LIST
    public static final class_5321<class_2378<Object>> BIOME = class_5321.method_29180(new class_2960("worldgen/biome"));
    public static final class_5321<class_2378<class_3785>> TEMPLATE_POOL = class_5321.method_29180(new class_2960("worldgen/template_pool"));
}
