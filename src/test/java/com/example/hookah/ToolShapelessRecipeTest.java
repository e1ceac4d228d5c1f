/*
 * Checks that a hookah:tool_shapeless recipe survives being read from JSON and sent through a
 * packet buffer, then crafts from a grid and hands its tool back one damage point more worn. A
 * knife is registered under test:knife to serve as the recipe's tool. The small Grid inventory is
 * the crafting input, and knife(damage) builds tool stacks at a chosen wear. The last checks cover
 * a worn-out knife, a missing tool and a missing ingredient.
 */
package com.example.hookah;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1277;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1865;
import net.minecraft.class_2378;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_5455;
import net.minecraft.class_7923;
import net.minecraft.class_8566;
import org.junit.jupiter.api.Test;
import standin.Game;

/** Job 8: a hookah:tool_shapeless recipe crafts its result and hands its tool back one point more worn. */
class ToolShapelessRecipeTest {
    private static final class_1792 KNIFE = class_2378.method_10230(class_7923.field_41178, new class_2960("test", "knife"),
            new class_1792(new class_1792.class_1793().method_7895(3)));

    /**
     * Nine-slot inventory that doubles as crafting input: the constructor fills slots from index 0
     * in argument order and leaves the rest as they start, and both methods below report 3,
     * matching the nine slots.
     */
    private static class Grid extends class_1277 implements class_8566 {
        Grid(class_1799... stacks) {
            super(9);
            for (int i = 0; i < stacks.length; i++) method_5447(i, stacks[i]);
        }

        public int method_17398() { return 3; }

        public int method_17397() { return 3; }
    }

    private static class_1799 knife(int damage) {
        class_1799 k = new class_1799(KNIFE);
        k.method_7974(damage);
        return k;
    }

    @Test
    void recipeFromJsonAndPacketCraftsAndWearsItsTool() {
        Game game = new Game();
        JsonObject json = new JsonParser().parse("{\"type\": \"hookah:tool_shapeless\", \"ingredients\": [{\"item\": \"hookah:tobacco_leaf\"},"
                + " {\"item\": \"hookah:tobacco_leaf\"}], \"tool\": {\"item\": \"test:knife\"}, \"result\": {\"item\": \"hookah:tobacco_seeds\", \"count\": 3}}").getAsJsonObject();
        // The serializer is looked up by the JSON's own type id, so the test fails unless
        // hookah:tool_shapeless is registered to this recipe's serializer.
        @SuppressWarnings("unchecked")
        class_1865<ToolShapelessRecipe> serializer = (class_1865<ToolShapelessRecipe>) class_7923.field_41189.method_10223(new class_2960(json.get("type").getAsString()));
        class_2960 id = new class_2960("test", "cut_leaves");
        class_2540 buf = PacketByteBufs.create();
        // The recipe parsed from JSON is written to the buffer at once, and the one under test is
        // read back, so a field lost by the JSON reader or by the packet writer or reader fails
        // the checks below.
        serializer.method_8124(buf, serializer.method_8121(id, json));
        ToolShapelessRecipe recipe = serializer.method_8122(id, buf);
        class_5455 registries = game.server.method_30611();

        // Leaves sit at slots 0 and 3, with a gap at 1 and the knife at 2, so matching must ignore
        // positions; the remainder list is indexed by these same slots.
        Grid grid = new Grid(new class_1799(HookahMod.TOBACCO_LEAF), class_1799.field_8037, knife(0), new class_1799(HookahMod.TOBACCO_LEAF));
        assertTrue(recipe.method_8115(grid, game.world));
        class_1799 crafted = recipe.method_8116(grid, registries);
        assertTrue(crafted.method_31574(HookahMod.TOBACCO_SEEDS));
        assertEquals(3, crafted.method_7947());
        // The knife went in at damage 0 and must come back at 1, while the consumed leaf slots
        // come back empty.
        var left = recipe.method_8111(grid);
        assertTrue(left.get(2).method_31574(KNIFE));
        assertEquals(1, left.get(2).method_7919());
        assertTrue(left.get(0).method_7960() && left.get(3).method_7960());

        // A knife already at damage 2 is not handed back: one more point uses it up and its
        // remainder slot is empty.
        assertTrue(recipe.method_8111(new Grid(knife(2), new class_1799(HookahMod.TOBACCO_LEAF), new class_1799(HookahMod.TOBACCO_LEAF))).get(0).method_7960());
        // No tool at all, and then a tool with only one leaf, must both fail to match.
        assertFalse(recipe.method_8115(new Grid(new class_1799(HookahMod.TOBACCO_LEAF), new class_1799(HookahMod.TOBACCO_LEAF)), game.world));
        assertFalse(recipe.method_8115(new Grid(knife(0), new class_1799(HookahMod.TOBACCO_LEAF)), game.world));
    }
}
