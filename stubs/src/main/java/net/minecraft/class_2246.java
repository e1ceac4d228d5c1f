// Stand-in for Minecraft 1.20.1's Blocks: not the game's code; the vanilla blocks this mod names, as plain blocks
// (ids without a known name keep their intermediary number).
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = add("air", new class_2248(class_4970.class_2251.method_9637().method_9634())); // AIR
    /**
     * A plain block here, while vanilla water is a fluid block holding a level property.
     */
    public static final class_2248 field_10382 = add("water", new class_2248(class_4970.class_2251.method_9637().method_9634())); // WATER
    public static final class_2248 field_31037 = add("light", new class_6089(class_4970.class_2251.method_9637().method_9634())); // LIGHT
    public static final class_2248 field_10033 = add("glass", new class_2248(class_4970.class_2251.method_9637().method_22488())); // GLASS
    public static final class_2248 field_10219 = add("grass_block", new class_2248(class_4970.class_2251.method_9637())); // GRASS_BLOCK
    public static final class_2248 field_10566 = add("dirt", new class_2248(class_4970.class_2251.method_9637())); // DIRT
    /**
     * Plain here with no moisture property, unlike vanilla farmland, which also dries and turns to
     * dirt on its own.
     */
    public static final class_2248 field_10362 = add("farmland", new class_2248(class_4970.class_2251.method_9637())); // FARMLAND
    public static final class_2248 field_10340 = add("stone", new class_2248(class_4970.class_2251.method_9637())); // STONE
    public static final class_2248 field_10161 = add("oak_planks", new class_2248(class_4970.class_2251.method_9637())); // OAK_PLANKS
    public static final class_2248 field_10075 = plain(10075), field_10093 = plain(10093), field_10205 = plain(10205), field_10346 = plain(10346),
            field_16328 = plain(16328), field_23151 = plain(23151), field_23874 = plain(23874), field_28892 = plain(28892),
            field_28896 = plain(28896), field_28900 = plain(28900), field_37557 = plain(37557), field_37577 = plain(37577), field_9975 = plain(9975);
    public static final class_2248 field_10601 = add("block_10601", new class_2482(class_4970.class_2251.method_9637().method_22488())); // a stone slab
    public static final class_2248 field_10563 = add("oak_stairs", new class_2510(class_4970.class_2251.method_9637().method_22488())); // OAK_STAIRS
    private static class_2248 plain(int n) { return add("block_" + n, new class_2248(class_4970.class_2251.method_9637())); }
    private static class_2248 add(String id, class_2248 b) { return class_7923.field_41175.add(new class_2960(id), b); }
}
