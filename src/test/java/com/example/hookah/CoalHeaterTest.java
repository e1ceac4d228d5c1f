/*
 * Exercises the coal heater through a Game. power toggles a source block under the heater, light
 * and slots read the block state and the two slots, and arrow renders the open screen to measure
 * progress. The first test runs one heater from placement through heating, a save-and-reload swap,
 * power loss and breaking. The second checks what the heater refuses and that a full output stalls
 * it.
 */
package com.example.hookah;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.hookah.client.CoalHeaterScreen;
import java.util.List;
import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_332;
import org.junit.jupiter.api.Test;
import standin.Game;

/** Job 7: the coal heater heats hookah coal while powered, lit meanwhile, with its menu and screen. */
class CoalHeaterTest {
    private static final int HEAT = CoalHeaterBlockEntity.HEAT_TICKS;

    /**
     * Editing the powered set alone is not what the heater sees, and the method_8452 call that
     * follows, from the source with its own block, is what these tests rely on for the change to
     * reach the heater above.
     */
    private static void power(Game game, class_2338 source, boolean on) {
        if (on) game.world.powered.add(source); else game.world.powered.remove(source);
        game.world.method_8452(source, game.world.method_8320(source).method_26204());
    }

    private static int light(Game game, class_2338 pos) {
        return game.world.method_8320(pos).method_26213();
    }

    private static String counts(class_1799 in, class_1799 out) {
        // An empty output is labelled hot so a fresh heater reads as "0 hot", and any other item
        // there reads as other.
        return in.method_7947() + " coal, " + out.method_7947() + (out.method_7960() || out.method_31574(HookahMod.HOT_HOOKAH_COAL) ? " hot" : " other");
    }

    private static String slots(CoalHeaterBlockEntity be) {
        return counts(be.method_5438(CoalHeaterBlockEntity.SLOT_IN), be.method_5438(CoalHeaterBlockEntity.SLOT_OUT));
    }

    /** Width of the screen's progress arrow (the sprite right of the 176-wide panel), 0 when not drawn. */
    private static int arrow(Game game) {
        class_332 g = new class_332(game.client.width, game.client.height);
        game.client.field_1755.method_25394(g, 0, 0, 0);
        // Only textures whose u is 176 count, and their widths are summed.
        return g.drawn(class_332.Texture.class).stream().filter(t -> t.u() == 176).mapToInt(class_332.Texture::width).sum();
    }

    @Test
    void poweredHeaterTurnsHookahCoalIntoHotCoal() {
        Game game = new Game();
        class_2338 pos = new class_2338(2, 0, 0), below = pos.method_10074();
        // Stone under the heater gives the power a real block to come from.
        game.world.method_8652(below, class_2246.field_10340.method_9564(), 3);
        game.player.method_6122(class_1268.field_5808, new class_1799(HookahMod.COAL_HEATER_ITEM));
        game.place(game.player, pos);
        assertEquals(0, light(game, pos));
        power(game, below, true);
        assertTrue(game.world.method_8320(pos).method_11654(CoalHeaterBlock.POWERED));
        game.tick(1);
        // Powered with nothing inside already gives light 3, and lit while heating gives 8.
        assertEquals(3, light(game, pos));

        game.player.method_6122(class_1268.field_5808, new class_1799(HookahMod.HOOKAH_COAL, 3));
        game.useBlock(game.player, pos, class_2350.field_11036);
        assertInstanceOf(CoalHeaterScreen.class, game.client.field_1755);
        game.click(game.player, 29, true); // shift-click the held coal (first hotbar slot) into the heater
        CoalHeaterBlockEntity be = (CoalHeaterBlockEntity) game.world.method_8321(pos);
        assertEquals("3 coal, 0 hot", slots(be));
        game.tick(1);
        assertTrue(game.world.method_8320(pos).method_11654(CoalHeaterBlock.LIT));
        assertEquals(8, light(game, pos));
        // One tick plus HEAT - 1 more makes HEAT ticks of heating, one coal's worth.
        game.tick(HEAT - 1);
        assertEquals("2 coal, 1 hot", slots(be));
        game.tick(HEAT / 2);
        // Halfway through the second coal (HEAT / 2 ticks in), the arrow is 12 pixels wide.
        assertEquals(12, arrow(game));

        // The heater's entity is swapped for one loaded from its saved data, and the second coal
        // still finishes after the other half of HEAT, which shows the progress was saved.
        CoalHeaterBlockEntity loaded = new CoalHeaterBlockEntity(pos, game.world.method_8320(pos));
        loaded.method_11014(be.method_38244());
        game.world.method_8544(pos);
        game.world.method_8438(loaded);
        game.tick(HEAT / 2);
        assertEquals("1 coal, 2 hot", slots(loaded));

        power(game, below, false);
        game.tick(1);
        assertFalse(game.world.method_8320(pos).method_11654(CoalHeaterBlock.LIT));
        assertEquals(0, light(game, pos));
        // Unpowered, a full HEAT of ticks heats nothing.
        game.tick(HEAT);
        assertEquals("1 coal, 2 hot", slots(loaded));

        game.world.method_22352(pos, true);
        // Breaking drops the two slots as two item entities, the input first.
        List<class_1799> drops = game.world.entities().stream().filter(e -> e instanceof class_1542).map(e -> ((class_1542) e).method_6983()).toList();
        assertEquals(2, drops.size());
        assertEquals("1 coal, 2 hot", counts(drops.get(0), drops.get(1)));
    }

    @Test
    void heaterTakesOnlyHookahCoalAndWaitsWhileItsOutputIsFull() {
        Game game = new Game();
        class_2338 pos = new class_2338(-2, 0, 0);
        game.world.method_8652(pos, HookahMod.COAL_HEATER.method_9564(), 3);
        power(game, pos.method_10074(), true);
        CoalHeaterBlockEntity be = (CoalHeaterBlockEntity) game.world.method_8321(pos);
        game.player.method_6122(class_1268.field_5808, new class_1799(HookahMod.HOT_HOOKAH_COAL, 5));
        game.useBlock(game.player, pos, class_2350.field_11036);
        // The held hot coal is tried by shift-click, then picked up with a plain click and clicked
        // onto menu slots 0 and 1, and method_5442 must still hold after all four clicks.
        game.click(game.player, 29, true);
        game.click(game.player, 29, false);
        game.click(game.player, 0, false);
        game.click(game.player, 1, false);
        assertTrue(be.method_5442());

        be.method_5447(CoalHeaterBlockEntity.SLOT_IN, new class_1799(HookahMod.HOOKAH_COAL, 2));
        be.method_5447(CoalHeaterBlockEntity.SLOT_OUT, new class_1799(HookahMod.HOT_HOOKAH_COAL, 64));
        // With 64 hot coal already in the output, a full HEAT passes unlit and both slots stay as
        // set.
        game.tick(HEAT);
        assertFalse(game.world.method_8320(pos).method_11654(CoalHeaterBlock.LIT));
        assertEquals("2 coal, 64 hot", slots(be));
    }
}
