package com.example.hookah.lounge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.IntFunction;
import java.util.function.IntPredicate;
import net.minecraft.class_1923;
import net.minecraft.class_1972;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2382;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2794;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3341;
import net.minecraft.class_3443;
import net.minecraft.class_3449;
import net.minecraft.class_3485;
import net.minecraft.class_3790;
import net.minecraft.class_4966;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_6880;
import net.minecraft.class_6885;
import net.minecraft.class_7138;
import net.minecraft.class_7151;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Game;

/** Job 11: the lounge beside a village and the deep lounge by a cave, each on terrain the test builds. */
class LoungeStructureTest {
    static final class_2680 STONE = class_2246.field_10340.method_9564(), WATER = class_2246.field_10382.method_9564(),
            AIR = class_2246.field_10124.method_9564();
    /** A solid block holding water, so surface and floor heights agree over a fluid. */
    static final class_2680 WET = new class_2248(class_4970.class_2251.method_9637()) {
        protected void method_9515(class_2689.class_2690<class_2248, class_2680> b) { b.method_11667(class_2741.field_12508); }
    }.method_9564().method_11657(class_2741.field_12508, true);
    static final class_6880<Object> PLAINS = new class_6880.class_6883<>(class_5321.method_29179(class_7924.BIOME, new class_2960("plains")), "plains"),
            DEEP_DARK = new class_6880.class_6883<>(class_1972.field_37543, "deep_dark");
    static final class_3485 TEMPLATES = new class_3485();
    static Game game;

    @BeforeAll
    static void boot() {
        game = new Game();
        // These sizes set the piece boxes, and every asserted position depends on them.
        TEMPLATES.sizes.put(new class_2960("hookah:lounge/hookah_lounge"), new class_2382(9, 6, 13));
        TEMPLATES.sizes.put(new class_2960("hookah:lounge/hookah_deep_lounge"), new class_2382(11, 5, 9));
        // All four tunnel variants share one size, so each tunnel piece advances one block: x 14,
        // 15, ... 20 in the near-cave test.
        for (String kind : new String[] {"", "_frame", "_torch", "_mouth"})
            TEMPLATES.sizes.put(new class_2960("hookah:lounge/hookah_deep_tunnel" + kind), new class_2382(1, 4, 3));
    }

    /** The structure as the game builds it: the type its data file names, decoded by that type's registered codec. */
    static class_3195 structure(String name) throws Exception {
        try (Reader in = new InputStreamReader(LoungeStructureTest.class.getResourceAsStream("/data/hookah/worldgen/structure/" + name + ".json"))) {
            // The structure type comes from the data file's "type" field, so a wrong or
            // unregistered type fails here, not later.
            String type = new JsonParser().parse(in).getAsJsonObject().get("type").getAsString();
            // Both test biomes are listed here, so a refusal in DEEP_DARK comes from the
            // structure's own rule, not from this list.
            return class_7923.field_41147.method_10223(new class_2960(type)).codec()
                    .decode(new class_3195.class_7302(new class_6885<>(List.of(PLAINS, DEEP_DARK))));
        }
    }

    /** The structure's start in chunk (0, 0), everywhere in this biome. */
    static class_3449 start(class_3195 s, class_5455 reg, class_2794 terrain, class_6880<Object> biome, long seed) {
        // Every biome sample returns the same holder, so the result never depends on where the
        // structure probes.
        return s.method_41614(reg, terrain, (x, y, z, n) -> biome, new class_7138(), TEMPLATES, seed, new class_1923(0, 0), 0,
                game.world, s.method_41607()::method_40241);
    }

    static List<String> pieces(class_3449 start) {
        // substring(7) drops "lounge/" (7 characters): "lounge/hookah_lounge" becomes
        // "hookah_lounge", followed by the position and rotation.
        return start.method_14963().stream().map(p -> (class_3790) p)
                .map(p -> p.element.location.method_12832().substring(7) + " " + p.pos.method_23854() + " " + p.rotation).toList();
    }

    /** A column from the world bottom up to y 100, each block as given. */
    static class_4966 column(IntFunction<class_2680> at) {
        // 165 entries cover y -64 to 100: index i holds y i - 64, so index 0 is y -64 and index
        // 164 is y 100.
        class_2680[] states = new class_2680[165];
        for (int i = 0; i < states.length; i++) states[i] = at.apply(i - 64);
        return new class_4966(-64, states);
    }

    /**
     * Stone up to y 55, water from 56 to 62 and air above, so every surface sample in the lake
     * meets water.
     */
    static final class_2794 LAKE = (x, z, w, n) -> column(y -> y <= 55 ? STONE : y <= 62 ? WATER : AIR);

    /** A dry band along z 0..12 in the lake: ground 64 topped by `top`, `east` higher from x 24 on, `west` higher from x -20 on. */
    static class_2794 band(int east, int west, class_2680 top) {
        return (x, z, w, n) -> {
            // With band(1, 3, ...), the ground is 64 between x -19 and 23, 65 from x 24 east and
            // 67 from x -20 west.
            int g = x >= 24 ? 64 + east : x <= -20 ? 64 + west : 64;
            // Outside z 0..12 the column is lake, so any site whose samples leave the band lands
            // on water.
            return z < 0 || z > 12 ? LAKE.method_26261(x, z, w, n) : column(y -> y < g ? STONE : y == g ? top : AIR);
        };
    }

    /** Registers a village type whose start holds these houses. */
    static void village(class_5455 reg, String type, List<class_3341> houses) {
        // Each village is registered as minecraft:village_ plus the type, e.g.
        // minecraft:village_taiga.
        reg.method_30530(class_7924.field_41246).add(new class_2960("minecraft", "village_" + type),
                new class_3195(new class_3195.class_7302(new class_6885<>(List.of(PLAINS)))) {
                    protected Optional<class_3195.class_7150> method_38676(class_3195.class_7149 c) {
                        // An empty house list gives no start, which is the desert case. Otherwise
                        // there is one start whose pieces are the bare house boxes.
                        return houses.isEmpty() ? Optional.empty() : Optional.of(new class_3195.class_7150(new class_2338(6, 64, 6),
                                b -> houses.forEach(h -> b.method_35462(new class_3443(h) {}))));
                    }
                    public class_7151<?> method_41618() { return null; }
                });
    }

    /** No plains village, a desert one without a start, a taiga one with a house on x 0..12, z 0..12 and two far ones
     *  north and south that put the village center at x 2, z 6. */
    static class_5455 villages() {
        class_5455 reg = new class_5455();
        village(reg, "desert", List.of());
        // The union of the boxes runs x -8..12 and z -24..36. Its center is ((-8 + 12) / 2, (-24 +
        // 36) / 2) = (2, 6).
        village(reg, "taiga", List.of(new class_3341(0, 64, 0, 12, 70, 12), new class_3341(-8, 64, -24, -7, 70, -23),
                new class_3341(-8, 64, 35, -7, 70, 36)));
        return reg;
    }

    @Test
    void loungeStandsBesideTheVillageOnDryGroundAndNotInALake() throws Exception {
        class_3195 lounge = structure("lounge");
        // East: at 20 out the box would be only 4 from the house, so 24 (box x 20..32); the ground steps up at x 24, the
        // samples read 64, 64, 65, 65, 65 and it sits at 65, turned to face the village (score 12 + 24). West (likewise
        // at 16, box x -20..-8) is nearer but spans 3 blocks (score 36 + 16); the diagonals reach the lake.
        assertEquals(List.of("hookah_lounge 20, 65, 10 field_11465"), pieces(start(lounge, villages(), band(1, 3, STONE), PLAINS, 1)));
        // Lake everywhere, so no sample finds dry ground and no lounge is placed.
        assertFalse(start(lounge, villages(), LAKE, PLAINS, 1).method_16657());
    }

    @Test
    void loungeSiteRules() throws Exception {
        class_3195 lounge = structure("lounge");
        // A spread of 5 is allowed (west wins, at the mean 66), 6 is not.
        assertEquals(List.of("hookah_lounge -8, 66, 2 field_11463"), pieces(start(lounge, villages(), band(5, 5, STONE), PLAINS, 1)));
        assertFalse(start(lounge, villages(), band(6, 6, STONE), PLAINS, 1).method_16657());
        // Fluid in a surface block refuses a site even where surface and floor heights agree.
        assertFalse(start(lounge, villages(), band(1, 3, WET), PLAINS, 1).method_16657());
        // A desert village without a start is no anchor: no lounge.
        class_5455 noStart = new class_5455();
        village(noStart, "desert", List.of());
        assertFalse(start(lounge, noStart, band(1, 3, STONE), PLAINS, 1).method_16657());
    }

    /** Solid stone with air at the heights `air` accepts in every column from x `fromX` eastward. */
    static class_2794 cave(int fromX, IntPredicate air) {
        // Columns west of fromX are solid stone, so the nearest open column is exactly fromX
        // blocks east.
        return (x, z, w, n) -> column(y -> x >= fromX && air.test(y) ? AIR : STONE);
    }

    /**
     * Air at y -34..-32 over stone at -35: a floor at -35 with three blocks of headroom.
     */
    static final IntPredicate FLOOR_35 = y -> y > -35 && y <= -32;

    @Test
    void deepLoungeTunnelsOutToANearCaveAndNotToAFarOne() throws Exception {
        class_3195 deep = structure("deep_lounge");
        // Lounge box x 3..13 over the chunk center, turned so its entrance (x 13, z 9) looks east; the cave starts at
        // x 20, 7 blocks out: the lounge drops to its floor (-35) and 7 tunnel pieces lead from the entrance there.
        assertEquals(List.of("hookah_deep_lounge 13, -35, 12 field_11464", "hookah_deep_tunnel 14, -35, 9 field_11464",
                "hookah_deep_tunnel_frame 15, -35, 9 field_11464", "hookah_deep_tunnel 16, -35, 9 field_11464",
                "hookah_deep_tunnel 17, -35, 9 field_11464", "hookah_deep_tunnel_frame 18, -35, 9 field_11464",
                "hookah_deep_tunnel_torch 19, -35, 9 field_11464", "hookah_deep_tunnel_mouth 20, -35, 9 field_11464"),
                pieces(start(deep, new class_5455(), cave(20, FLOOR_35), PLAINS, 1)));
        // From x 34 the cave is 21 blocks out.
        assertFalse(start(deep, new class_5455(), cave(34, FLOOR_35), PLAINS, 1).method_16657());
    }

    @Test
    void deepLoungeCaveRules() throws Exception {
        class_3195 deep = structure("deep_lounge");
        // The same near cave as the test above, but in DEEP_DARK nothing is placed.
        assertFalse(start(deep, new class_5455(), cave(20, FLOOR_35), DEEP_DARK, 1).method_16657());
        // From x 29 the cave has water for floor at x 31 and only two blocks of headroom at x 32, so the first three open
        // columns in a row start at x 33: the tunnel runs there, the farthest it may go (20 pieces).
        class_2794 blocked = (x, z, w, n) -> x == 31 ? column(y -> y == -35 ? WATER : FLOOR_35.test(y) ? AIR : STONE)
                : x == 32 ? column(y -> y == -34 || y == -33 ? AIR : STONE) : cave(29, FLOOR_35).method_26261(x, z, w, n);
        List<String> pieces = pieces(start(deep, new class_5455(), blocked, PLAINS, 1));
        // Size 21 is the lounge plus 20 tunnel pieces, x 14 through 33. Index 20 is the last
        // piece, the mouth.
        assertEquals(List.of(21, "hookah_deep_tunnel_mouth 33, -35, 9 field_11464"), List.of(pieces.size(), pieces.get(20)));
        // Air from -49 to -17 with ledges at -35 and -20: floors at both ends and the middle of the band -50..-20. The
        // floor nearest the random target height is taken, so over seeds each; floors just outside the band give nothing.
        Set<Integer> floors = new HashSet<>();
        // The y of piece 0, the lounge itself, is collected per seed. The test relies on 16 seeds
        // reaching all three floors.
        for (long seed = 0; seed < 16; seed++)
            floors.add(((class_3790) start(deep, new class_5455(), cave(20, y -> y > -50 && y < -16 && y != -35 && y != -20), PLAINS, seed)
                    .method_14963().get(0)).pos.method_10264());
        assertEquals(Set.of(-50, -35, -20), floors);
        // The air pockets sit over stone at -51 and -19, one block below and one block above the
        // band -50..-20.
        assertFalse(start(deep, new class_5455(), cave(20, y -> y >= -50 && y <= -48 || y >= -18 && y <= -16), PLAINS, 1).method_16657());
    }
}
