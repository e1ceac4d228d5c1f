// Stand-in for Minecraft 1.20.1's ItemGroups: not the game's code; the vanilla spawn-egg tab (empty here).
package net.minecraft;

public class class_7706 {
    public static final class_5321<class_1761> field_40205 = class_5321.method_29179(class_7923.field_44687.method_30517(), new class_2960("spawn_eggs")); // SPAWN_EGGS
    static { class_7923.field_44687.add(field_40205.method_29177(), new class_1761.class_7913().method_47321(class_2561.method_43471("itemGroup.spawnEggs")).method_47324()); }
}
