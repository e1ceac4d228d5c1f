/*
 * Checks the tobacco line against the standin Game and the mod's bundled data files: unit counts
 * and fade stages on tobacco items, tins placed from tobacco, the block updates sent as tobacco
 * burns, the crop from seed to maturity with its loot and composting, the world generation
 * feature, and the chest loot hook. JSON under /data/hookah/ is parsed directly, and drops() with
 * passes() applies a block loot table's age conditions by hand instead of running the game's loot
 * system.
 */
package com.example.hookah;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableSource;
import net.fabricmc.fabric.api.registry.CompostingChanceRegistry;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_219;
import net.minecraft.class_2246;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_39;
import net.minecraft.class_44;
import net.minecraft.class_52;
import net.minecraft.class_55;
import net.minecraft.class_5321;
import net.minecraft.class_77;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import org.junit.jupiter.api.Test;
import standin.Game;

/** Job 6: tobacco items and their fade, tins, the tobacco crop and its loot, composting, generation, chest loot. */
class TobaccoLineTest {
    private static JsonObject data(String path) {
        // Reads a classpath resource under /data/hookah/; a missing file gives a null stream, and
        // the reader's constructor then throws.
        return new JsonParser().parse(new InputStreamReader(TobaccoLineTest.class.getResourceAsStream("/data/hookah/" + path))).getAsJsonObject();
    }

    @Test
    void tobaccoHoldsUnitsFadesAndPlacesItsTin() {
        Game game = new Game();
        class_1799 grape = new class_1799(TobaccoType.GRAPE.item(), 2);
        // A new tobacco stack reports 1000 units without any being set.
        assertEquals(1000, TobaccoItem.units(grape));
        TobaccoItem.setUnits(grape, 250);
        // The units survive a stack copy, so they travel with the item.
        assertEquals(250, TobaccoItem.units(grape.method_7972()));
        // The fade stage runs from 0 to 5: 1000 and 834 give 0, 833 gives 1, 250 gives 4, and 1
        // and 0 both give 5.
        assertEquals(List.of(0, 0, 1, 4, 5, 5), List.of(1000, 834, 833, 250, 1, 0).stream().map(TobaccoType::fadeLevel).toList());
        assertSame(TobaccoType.GRAPE, TobaccoType.fromItem(grape.method_7909()));
        // Non-tobacco items map to NONE, and NONE comes first in the available list.
        assertSame(TobaccoType.NONE, TobaccoType.fromItem(HookahMod.TOBACCO_LEAF));
        assertSame(TobaccoType.NONE, TobaccoType.available().get(0));

        class_2338 ground = new class_2338(2, 0, 0);
        game.world.method_8652(ground, class_2246.field_10340.method_9564(), 3);
        game.player.method_6122(class_1268.field_5808, grape);
        // Using two tobacco on the field_11043 face of the stone places the grape tin on the next
        // block in that direction and uses one item.
        game.useBlock(game.player, ground, class_2350.field_11043);
        assertSame(HookahMod.TOBACCO_TINS.get(TobaccoType.GRAPE), game.world.method_8320(ground.method_10093(class_2350.field_11043)).method_26204());
        assertEquals(1, grape.method_7947());
    }

    @Test
    void burningSendsFullUpdateOnlyWhenTheFadeStageChangesOrTheTobaccoRunsOut() {
        Game game = new Game();
        class_2338 pos = new class_2338(0, 0, 3);
        game.world.method_8652(pos, HookahMod.HOOKAH_BLOCK.method_9564(), 3);
        HookahBlockEntity be = HookahBlock.entity(game.world, pos);
        class_1799 tobacco = new class_1799(TobaccoType.CITRUS.item());
        TobaccoItem.setUnits(tobacco, 835);
        be.method_5447(HookahBlockEntity.SLOT_TOBACCO, tobacco);
        game.world.updates.clear();
        // Trace from 835: 834 stays at stage 0 with no update; 833 enters stage 1 (1 update); 2
        // enters stage 5 (2); 1 stays at stage 5 (2); 0 runs out (3); burning at 0 stays 0 with no
        // update.
        int[] burns = {1, 1, 831, 1, 1, 1}, left = {834, 833, 2, 1, 0, 0}, updates = {0, 1, 2, 2, 3, 3};
        for (int i = 0; i < burns.length; i++) {
            be.burnTobacco(burns[i]);
            assertEquals(left[i], be.tobaccoUnits());
            assertEquals(updates[i], game.world.updates.size(), "full updates after burn " + i);
        }
    }
    @Test
    void seedsGrowOnFarmlandIntoLeavesAndBothCompost() {
        Game game = new Game();
        class_2338 stone = new class_2338(-3, 0, 0), farmland = new class_2338(3, 0, 0), crop = farmland.method_10084();
        game.world.method_8652(stone, class_2246.field_10340.method_9564(), 3);
        game.world.method_8652(farmland, class_2246.field_10362.method_9564(), 3);
        game.player.method_6122(class_1268.field_5808, new class_1799(HookahMod.TOBACCO_SEEDS, 2));
        game.useBlock(game.player, stone, class_2350.field_11036);
        // Seeds used on stone leave the block above it empty.
        assertTrue(game.world.method_8320(stone.method_10084()).method_26215());
        game.useBlock(game.player, farmland, class_2350.field_11036);
        class_2302 plant = (class_2302) HookahMod.TOBACCO_PLANT;
        assertSame(plant, game.world.method_8320(crop).method_26204());
        // On farmland they plant an age 0 crop above it and use one seed of two.
        assertEquals(0, game.world.method_8320(crop).method_11654(class_2302.field_10835));
        assertEquals(1, game.player.method_6047().method_7947());
        // Ticks for up to a million ticks until the plant reports its maximum age, so a crop that
        // never grows fails below.
        for (int t = 0; t < 1_000_000 && !plant.method_9825(game.world.method_8320(crop)); t++) game.tick(1);
        class_2680 mature = game.world.method_8320(crop);
        assertEquals(plant.method_9827(), mature.method_11654(class_2302.field_10835));

        class_2960 id = class_7923.field_41175.method_10221(plant);
        // Finds the loot table from the plant's registry path; a mature plant drops leaf and
        // seeds, and age 0 drops seeds only.
        JsonObject loot = data("loot_tables/blocks/" + id.method_12832() + ".json");
        assertEquals(List.of("hookah:tobacco_leaf", "hookah:tobacco_seeds"), drops(loot, id, String.valueOf(plant.method_9827())));
        assertEquals(List.of("hookah:tobacco_seeds"), drops(loot, id, "0"));
        assertEquals(0.3F, CompostingChanceRegistry.INSTANCE.get(HookahMod.TOBACCO_SEEDS));
        assertEquals(0.65F, CompostingChanceRegistry.INSTANCE.get(HookahMod.TOBACCO_LEAF));
    }

    /** Item names a block loot table gives for the block at this age (block_state_property conditions, alternatives). */
    private static List<String> drops(JsonObject table, class_2960 block, String age) {
        List<String> out = new ArrayList<>();
        // Each pool whose conditions pass adds, for each entry, the name of the first passing
        // child, or the entry's own name when it has no children; an entry with no passing child
        // adds nothing.
        for (JsonElement pool : table.getAsJsonArray("pools"))
            if (passes(pool.getAsJsonObject(), block, age))
                for (JsonElement e : pool.getAsJsonObject().getAsJsonArray("entries")) {
                    JsonObject entry = e.getAsJsonObject();
                    for (JsonElement o : entry.has("children") ? entry.getAsJsonArray("children") : List.<JsonElement>of(entry))
                        if (passes(o.getAsJsonObject(), block, age)) {
                            out.add(o.getAsJsonObject().get("name").getAsString());
                            // Alternatives stop at the first match, so later children of the same
                            // entry never add a name.
                            break;
                        }
                }
        return out;
    }

    private static boolean passes(JsonObject o, class_2960 block, String age) {
        // Each condition must be a block_state_property check on this very block or the test
        // fails; any age other than the given string rejects the object, and objects without
        // conditions always pass.
        if (o.has("conditions"))
            for (JsonElement c : o.getAsJsonArray("conditions")) {
                JsonObject cond = c.getAsJsonObject();
                assertEquals("minecraft:block_state_property", cond.get("condition").getAsString());
                assertEquals(block.toString(), cond.get("block").getAsString());
                if (!cond.getAsJsonObject("properties").get("age").getAsString().equals(age)) return false;
            }
        return true;
    }

    @Test
    void plantFeatureIsAddedToOverworldBiomesAndExistsAsDataThatStandsOnGrass() {
        Game game = new Game();
        class_5321<Object> key = class_5321.method_29179(class_7924.field_41245, new class_2960("hookah", "tobacco_plant"));
        // Finds the tobacco placed feature among the Fabric biome modifications; its selector,
        // probed with predicates on the dimension key, must accept the overworld and reject
        // the_nether.
        BiomeModifications.AddedFeature added = BiomeModifications.FEATURES.stream().filter(f -> f.placedFeature().equals(key)).findFirst().orElseThrow();
        assertTrue(added.selector().test(dim -> dim.equals(BiomeSelectors.OVERWORLD)));
        assertFalse(added.selector().test(dim -> dim.method_29177().equals(new class_2960("the_nether"))));
        JsonObject placed = data("worldgen/placed_feature/tobacco_plant.json");
        class_2960 configuredId = new class_2960(placed.get("feature").getAsString());
        JsonObject configured = data("worldgen/configured_feature/" + configuredId.method_12832() + ".json");
        // Follows the placed feature to its configured file, then the path config, feature,
        // feature, config, to_place, state, down to the block name and its age.
        JsonObject state = configured.getAsJsonObject("config").getAsJsonObject("feature").getAsJsonObject("feature")
                .getAsJsonObject("config").getAsJsonObject("to_place").getAsJsonObject("state");
        assertSame(HookahMod.TOBACCO_PLANT, class_7923.field_41175.method_10223(new class_2960(state.get("Name").getAsString())));
        class_2680 wild = HookahMod.TOBACCO_PLANT.method_9564().method_11657(class_2302.field_10835, state.getAsJsonObject("Properties").get("age").getAsInt());
        // The wild plant from the data is placed at age 7.
        assertEquals(7, wild.method_11654(class_2302.field_10835));
        List<Boolean> standsOn = new ArrayList<>();
        for (var ground : List.of(class_2246.field_10219, class_2246.field_10362, class_2246.field_10340)) {
            // Each ground block overwrites the same origin block, and the plant is asked whether
            // it can stand on top: yes on field_10219 and field_10362, no on field_10340.
            game.world.method_8652(class_2338.field_10980, ground.method_9564(), 3);
            standsOn.add(wild.method_26204().method_9558(wild, game.world, class_2338.field_10980.method_10084()));
        }
        assertEquals(List.of(true, true, false), standsOn);
    }

    @Test
    void absoluteMixJoinsOnlyListedBuiltInChestLoot() {
        new Game();
        class_52.class_53 dungeon = new class_52.class_53(), pack = new class_52.class_53(), other = new class_52.class_53();
        // Only vanilla's field_356 gains a pool: one roll, a 0.1 chance condition and one
        // ABSOLUTE_MIX entry; the same id from a data pack, or a table from a mod, gains nothing.
        LootTableEvents.MODIFY.invoker().modifyLootTable(null, null, class_39.field_356, dungeon, LootTableSource.VANILLA);
        LootTableEvents.MODIFY.invoker().modifyLootTable(null, null, class_39.field_356, pack, LootTableSource.DATA_PACK);
        LootTableEvents.MODIFY.invoker().modifyLootTable(null, null, new class_2960("hookah", "blocks/tobacco_plant"), other, LootTableSource.MOD);
        assertEquals(List.of(new class_55(new class_44(1), List.of(new class_219(0.1F)), List.of(new class_77(TobaccoType.ABSOLUTE_MIX.item())))),
                dungeon.method_338().pools());
        assertTrue(pack.pools.isEmpty());
        assertTrue(other.pools.isEmpty());
    }
}
