package com.example.hookah.catnip;

import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.minecraft.class_124;
import net.minecraft.class_1451;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_219;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3620;
import net.minecraft.class_44;
import net.minecraft.class_4970;
import net.minecraft.class_55;
import net.minecraft.class_7375;
import net.minecraft.class_77;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

/**
 * Catnip: an item, a placeable catnip block and an extra cat coat. Grass and ferns have a small
 * chance to drop catnip, and a cat that eats it gets high (see {@link CatnipCat}).
 *
 * Grass is detected via the built-in loot-table ids.
 */
public final class Catnip {

    /**
     * Static holder only; nothing here is instantiated.
     */
    private Catnip() {}

    /** Duration of one catnip freakout, in ticks (~1 minute). */
    public static final int HIGH_TICKS = 1200;
    /** Radius in which a sober cat notices a player holding catnip. */
    public static final double ATTRACT_RADIUS = 16.0;

    /**
     * Chance that the extra grass pool yields catnip: 0.05, about one roll in 20.
     */
    private static final float GRASS_CHANCE = 0.05f;

    /** Grass-family loot tables that also roll the catnip drop. */
    private static final Set<class_2960> GRASS = Set.of(
            new class_2960("minecraft", "blocks/grass"),
            new class_2960("minecraft", "blocks/tall_grass"),
            new class_2960("minecraft", "blocks/fern"),
            new class_2960("minecraft", "blocks/large_fern"));

    /**
     * Anonymous subclass only to add a tooltip line; otherwise a plain item.
     */
    public static final class_1792 CATNIP = new class_1792(new class_1792.class_1793()) {
        @Override
        public void method_7851(class_1799 stack, @Nullable class_1937 level, List<class_2561> tooltip, class_1836 flag) {
            tooltip.add(class_2561.method_43471("tooltip.hookah.catnip").method_27692(class_124.field_1080));
        }
    };

    /** The placeable catnip pile that cats walk to and eat. */
    public static final CatnipBlock CATNIP_BLOCK = new CatnipBlock(class_4970.class_2251.method_9637()
            .method_31710(class_3620.field_16004).method_9632(0.5f).method_9626(class_2498.field_11535));

    public static final class_1792 CATNIP_BLOCK_ITEM = new class_1747(CATNIP_BLOCK, new class_1792.class_1793()) {
        @Override
        public void method_7851(class_1799 stack, @Nullable class_1937 level, List<class_2561> tooltip, class_1836 flag) {
            tooltip.add(class_2561.method_43471("tooltip.hookah.catnip_block").method_27692(class_124.field_1080));
        }
    };

    /** Extra cat coat variant. */
    public static final class_7375 GREY_TUXEDO = new class_7375(
            new class_2960("hookah", "textures/entity/cat/grey_tuxedo.png"));

    /**
     * Registers the item, the block, its block item and the coat under the hookah namespace, then
     * adds the catnip pool to the four grass tables.
     */
    public static void init() {
        class_2378.method_10230(class_7923.field_41178, new class_2960("hookah", "catnip"), CATNIP);
        class_2378.method_10230(class_7923.field_41175, new class_2960("hookah", "catnip_block"), CATNIP_BLOCK);
        class_2378.method_10230(class_7923.field_41178, new class_2960("hookah", "catnip_block"), CATNIP_BLOCK_ITEM);
        class_2378.method_10230(class_7923.field_41163, new class_2960("hookah", "grey_tuxedo"), GREY_TUXEDO);

        LootTableEvents.MODIFY.register((resourceManager, lootManager, id, builder, source) -> {
            // Only built-in tables get the pool, so a data pack that replaces one of these tables
            // keeps its own drops without catnip.
            if (source.isBuiltin() && GRASS.contains(id)) {
                // A new pool next to the table's own ones, so the normal grass drops are
                // unchanged.
                builder.method_336(class_55.method_347()
                        .method_352(class_44.method_32448(1))
                        .method_356(class_219.method_932(GRASS_CHANCE))
                        .method_351(class_77.method_411(CATNIP)));
            }
        });
    }

    public static boolean isCatnip(class_1799 stack) {
        return stack.method_31574(CATNIP);
    }

    /**
     * Checks two held stacks; catnip in either one is enough.
     */
    public static boolean holdsCatnip(class_1657 player) {
        return isCatnip(player.method_6047()) || isCatnip(player.method_6079());
    }

    /** Feed one catnip item from the player's stack to a cat, then put the cat in its high. */
    public static void feed(class_1451 cat, class_1657 player, class_1799 stack) {
        // Checked here as well as in startHigh so that a cat already high costs the player no
        // item.
        if (((CatnipCat) cat).hookah$highTicks() > 0) return; // already high
        if (!player.method_31549().field_7477) stack.method_7934(1);
        startHigh(cat);
    }

    /** Dose any cat with a full one-minute freakout. */
    public static void startHigh(class_1451 cat) {
        CatnipCat c = (CatnipCat) cat;
        // Returns early, so a second dose never restarts or extends a high in progress.
        if (c.hookah$highTicks() > 0) return;
        // A tamed cat stops sitting.
        if (cat.method_6181()) {
            cat.method_24346(false);
            cat.method_6179(false);
        }
        cat.method_16088(false);
        // 1200 ticks is one minute at 20 ticks a second; CatnipHighGoal counts it down by one per
        // tick.
        c.hookah$setHighTicks(HIGH_TICKS);
        cat.method_37908().method_43129(null, cat, class_3417.field_14589, class_3419.field_15254, 1f, 1.2f);
    }
}
