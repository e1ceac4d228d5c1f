// Stand-in for Minecraft 1.20.1's BlockTags: not the game's code, only the tag this stand-in uses, holding the stand-in's own blocks of that kind.
package net.minecraft;

import java.util.Set;

public class class_3481 {
    public static final class_6862<class_2248> field_29822 = new class_6862<>(new class_2960("dirt"), Set.of(new class_2960("grass_block"), new class_2960("dirt"))); // DIRT
}
