// Stand-in for Minecraft 1.20.1's Registries: not the game's code, the registries this mod uses.
package net.minecraft;

/**
 * Every registry here is a plain class_2370 with no default entry, unlike the game, where BLOCK,
 * ITEM and ENTITY_TYPE are defaulted registries.
 */
public class class_7923 {
    public static final class_2370<class_7151<?>> field_41147 = new class_2370<>("worldgen/structure_type"); // STRUCTURE_TYPE
    public static final class_2370<class_7375> field_41163 = new class_2370<>("cat_variant"); // CAT_VARIANT
    public static final class_2370<class_3414> field_41172 = new class_2370<>("sound_event"); // SOUND_EVENT
    public static final class_2370<class_1291> field_41174 = new class_2370<>("mob_effect"); // STATUS_EFFECT
    public static final class_2370<class_2248> field_41175 = new class_2370<>("block"); // BLOCK
    public static final class_2370<class_1299<?>> field_41177 = new class_2370<>("entity_type"); // ENTITY_TYPE
    public static final class_2370<class_1792> field_41178 = new class_2370<>("item"); // ITEM
    public static final class_2370<class_2396<?>> field_41180 = new class_2370<>("particle_type"); // PARTICLE_TYPE
    public static final class_2370<class_2591<?>> field_41181 = new class_2370<>("block_entity_type"); // BLOCK_ENTITY_TYPE
    public static final class_2370<class_3917<?>> field_41187 = new class_2370<>("menu"); // SCREEN_HANDLER
    public static final class_2370<class_1865<?>> field_41189 = new class_2370<>("recipe_serializer"); // RECIPE_SERIALIZER
    public static final class_2370<class_1761> field_44687 = new class_2370<>("creative_mode_tab"); // ITEM_GROUP
}
