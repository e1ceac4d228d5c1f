/*
 * Boots a Game once and checks the result. It looks up hookah ids across several registries, then
 * checks the creative tabs' contents, the classes of a created entity and of the player, and that
 * ticking advances the server.
 */
package com.example.hookah;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.hookah.catnip.Catnip;
import com.example.hookah.catnip.CatnipCat;
import com.example.hookah.deep.DeepPlayer;
import java.util.List;
import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_2370;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;
import standin.Game;

/** Job 1: the loader applies the mixins and runs both entrypoints; everything is registered under hookah ids. */
class BootTest {
    /**
     * Fails with the id's path and the registry's key when the lookup gives null, so a missing
     * entry names where it was expected.
     */
    private static void registered(class_2370<?> registry, String path) {
        assertNotNull(registry.method_10223(new class_2960("hookah", path)), path + " in " + registry.method_30517().method_29177());
    }

    @Test
    void bootRegistersEverythingAndAppliesMixins() {
        Game game = new Game();
        registered(class_7923.field_41175, "hookah");
        registered(class_7923.field_41178, "hookah");
        registered(class_7923.field_41175, "hookah_ak47_diamond");
        registered(class_7923.field_41178, "hookah_ak47_diamond");
        registered(class_7923.field_41175, "tobacco_grape");
        registered(class_7923.field_41178, "tobacco_grape");
        registered(class_7923.field_41180, "smoke_grape_fade5");
        registered(class_7923.field_41180, "smoke_ring_big_soul");
        registered(class_7923.field_41174, "haze_gold_rush");
        registered(class_7923.field_41180, "smoke_plain");
        registered(class_7923.field_41177, "hookah_master");
        registered(class_7923.field_41177, "seat");
        registered(class_7923.field_41147, "lounge");
        registered(class_7923.field_41147, "deep_lounge");
        registered(class_7923.field_41189, "tool_shapeless");
        registered(class_7923.field_41172, "hallucination.scare_5");

        // The hookah tab must open with the plain hookah item and end with the catnip block item.
        List<class_1799> tab = class_7923.field_44687.method_10223(new class_2960("hookah", "hookah")).method_47313();
        assertTrue(tab.get(0).method_31574(HookahMod.HOOKAH_ITEM));
        assertTrue(tab.get(tab.size() - 1).method_31574(Catnip.CATNIP_BLOCK_ITEM));
        // The hookah master's spawn egg must also be listed in the tab keyed by
        // class_7706.field_40205.
        List<class_1799> eggs = class_7923.field_44687.method_10223(class_7706.field_40205.method_29177()).method_47313();
        assertTrue(eggs.stream().anyMatch(s -> s.method_31574(HookahMod.HOOKAH_MASTER_SPAWN_EGG)));

        // Both instance checks need the created objects to be the hookah subclasses CatnipCat and
        // DeepPlayer, not the game's own types.
        assertInstanceOf(CatnipCat.class, class_1299.field_16281.method_5883(game.world));
        assertInstanceOf(DeepPlayer.class, game.player);
        // A new game's server counter starts at 0, so twenty ticks read back as 20.
        game.tick(20);
        assertEquals(20, game.server.method_3780());
    }
}
