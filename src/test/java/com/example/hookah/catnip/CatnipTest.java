/*
 * Exercises catnip on a Game harness that holds a server world, a client world and a player, all
 * advanced by tick. The tests feed cats, lure sober ones with held catnip, and let a ring of cats
 * eat a placed pile. They also run a whole high under a rigged random source, send grass loot
 * tables through the loot event, and render a cat in each pose. Cat state is read through the
 * CatnipCat interface the cat is cast to. Client-side checks copy the server cat's changed tracked
 * data into a second cat made in the client world.
 */
package com.example.hookah.catnip;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.hookah.client.CatArchLayer;
import com.example.hookah.client.CatTongueLayer;
import com.example.hookah.client.CatWingsLayer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableSource;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1451;
import net.minecraft.class_1799;
import net.minecraft.class_219;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3532;
import net.minecraft.class_3680;
import net.minecraft.class_44;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_52;
import net.minecraft.class_55;
import net.minecraft.class_5599;
import net.minecraft.class_5601;
import net.minecraft.class_5617;
import net.minecraft.class_5819;
import net.minecraft.class_630;
import net.minecraft.class_77;
import net.minecraft.class_7923;
import net.minecraft.class_929;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;
import standin.Game;

/** Job 13: catnip feeds and draws cats, piles are eaten, a high runs its acts, grass drops it, and poses are drawn. */
class CatnipTest {
    /**
     * Fresh game passed through Game.floor(r); the tests whose cats walk, circle or fall over
     * ground use it.
     */
    private static Game floored(int r) {
        return new Game().floor(r);
    }

    /**
     * Makes a cat in the server world at (x, 0, z) with both angles 0 and adds it to the world, so
     * later ticks move it.
     */
    private static class_1451 cat(Game game, double x, double z) {
        class_1451 c = class_1299.field_16281.method_5883(game.world);
        c.method_5808(x, 0, z, 0, 0);
        game.world.method_8649(c);
        return c;
    }

    /**
     * Remaining ticks of the cat's high; the tests treat any value above 0 as high and 0 as sober.
     */
    private static int high(class_1451 cat) { return ((CatnipCat) cat).hookah$highTicks(); }

    @Test
    void feedingTakesOneCatnipUnlessCreativeOrAlreadyHighAndStandsASittingCatUp() {
        Game game = new Game();
        class_3222 p = game.player;
        // Three catnip in the main hand, so each piece taken shows as a drop in the count.
        class_1799 stack = new class_1799(Catnip.CATNIP, 3);
        p.method_6122(class_1268.field_5808, stack);
        class_1451 cat = cat(game, 1.5, 0.5);
        // The cat is given the player as owner, and the two flags that must read false after the
        // first feeding are set to true first.
        cat.method_6174(p.method_5667());
        cat.method_24346(true);
        cat.method_6179(true);
        // The first feeding must succeed, take exactly one catnip (3 to 2) and start a full
        // HIGH_TICKS high.
        assertTrue(game.interact(p, cat).method_23665());
        assertEquals(2, stack.method_7947());
        assertEquals(Catnip.HIGH_TICKS, high(cat));
        assertFalse(cat.method_24345() || cat.method_6172(), "a sitting tamed cat stands up");

        ((CatnipCat) cat).hookah$setHighTicks(500);
        assertTrue(game.interact(p, cat).method_23665());
        assertEquals(2, stack.method_7947(), "none taken while high");
        assertEquals(500, high(cat), "nor the high restarted");

        // In creative mode a second cat gets a full high while the stack stays at 2.
        p.method_31549().field_7477 = true;
        class_1451 other = cat(game, -1.5, 0.5);
        game.interact(p, other);
        assertEquals(2, stack.method_7947(), "none taken in creative");
        assertEquals(Catnip.HIGH_TICKS, high(other));
    }

    @Test
    void soberCatsWithin16BlocksFollowAndCircleAPlayerHoldingCatnip() {
        Game game = floored(24);
        class_3222 p = game.player;
        p.method_6122(class_1268.field_5808, new class_1799(Catnip.CATNIP));
        // Measured from the origin, the near cat stands about 15.5 away and the far one about
        // 16.6, on either side of the 16-block reach the test name gives.
        class_1451 near = cat(game, 15.5, 0.5), far = cat(game, 0.5, -16.6);
        // 100 ticks let the near cat close in before the per-tick distance check starts.
        game.tick(100);
        Set<List<Double>> spots = new HashSet<>();
        for (int t = 0; t < 100; t++) {
            game.tick(1);
            assertTrue(near.method_5739(p) < 2.2, "circles close by");
            spots.add(List.of(near.method_23317(), near.method_23321()));
        }
        // At least 10 distinct positions over 100 ticks show the cat keeps moving rather than
        // settling beside the player.
        assertTrue(spots.size() >= 10, "keeps moving around the player");
        // Equality within 1e-9 means the far cat did not move at all.
        assertEquals(-16.6, far.method_23321(), 1e-9, "beyond 16 blocks it stays");

        p.method_6122(class_1268.field_5808, class_1799.field_8037);
        // One tick lets the cat react to the empty hand before its position is taken; over the
        // next 40 ticks that position must not change.
        game.tick(1);
        double x = near.method_23317(), z = near.method_23321();
        game.tick(40);
        assertEquals(List.of(x, z), List.of(near.method_23317(), near.method_23321()), "stops once the catnip is put away");
    }

    @Test
    void aClowderEatsAPileToNothingOneBiteACat() {
        Game game = floored(24);
        class_3222 p = game.player;
        // The pile's block centre is (0.5, 6.5) in x and z, and the ring of cats below is laid out
        // around it.
        class_2338 pile = new class_2338(0, 0, 6);
        p.method_6122(class_1268.field_5808, new class_1799(Catnip.CATNIP_BLOCK_ITEM));
        game.place(p, pile);
        List<class_1451> cats = new ArrayList<>();
        for (int i = 0; i < 10; i++)
            cats.add(cat(game, 0.5 + 6 * Math.cos(i * 0.628), 6.5 + 6 * Math.sin(i * 0.628)));
        // This cat is 9 blocks from the pile along x and must never move toward it.
        class_1451 far = cat(game, 9.5, 6.5);
        // Stops as soon as the block is no longer a CatnipBlock, or after 400 ticks.
        for (int t = 0; t < 400 && game.world.method_8320(pile).method_26204() instanceof CatnipBlock; t++) {
            game.tick(1);
            class_2680 s = game.world.method_8320(pile);
            int eaten = (int) cats.stream().filter(c -> high(c) > 0).count();
            // Each bite both raises BITES by one and starts the biter's high, so on every tick the
            // bite count equals the number of high cats; with ten cats, the tenth bite removes the
            // block.
            if (s.method_26204() instanceof CatnipBlock) assertEquals(eaten, (int) s.method_11654(CatnipBlock.BITES), "a layer a bite");
        }
        assertTrue(game.world.method_8320(pile).method_26215(), "gone on the tenth bite");
        assertTrue(cats.stream().allMatch(c -> high(c) > 0));
        assertEquals(9.5, far.method_23317(), 1e-9, "a pile beyond the search box is not found");
    }

    @Test
    void aHighSpinsThenNeverFliesTwiceInARowAndEachFlightLandsSafelyOnce() {
        Game game = floored(100);
        game.player.method_31549().field_7477 = true;
        // seen lives in the client world and only receives the server cat's tracked data, so poses
        // are read as a client would see them.
        class_1451 cat = cat(game, 0.5, 0.5), seen = class_1299.field_16281.method_5883(game.clientWorld);
        // A fixed seed keeps the rolls that are not rigged repeatable.
        Random random = new Random(11);
        cat.field_5974 = new class_5819() { // every act roll comes up a flight; the rest is random
            // Only calls with bound 100 are rigged, always returning the top value 99; every other
            // bound draws from the seeded generator.
            public int method_43048(int bound) { return bound == 100 ? 99 : random.nextInt(bound); }
            public float method_43057() { return random.nextFloat(); }
            public double method_43058() { return random.nextDouble(); }
            public boolean method_43056() { return random.nextBoolean(); }
            public double method_43059() { return random.nextGaussian(); }
        };
        Catnip.startHigh(cat);
        int flight = 0, flights = 0;
        for (int t = 1; t <= Catnip.HIGH_TICKS; t++) {
            assertTrue(high(cat) > 0);
            if (cat.method_24828() && cat.method_19538().method_1033() > 48) cat.method_5814(0.5, 0, 0.5); // herded back
            // Height is taken before the tick, so on the first FLY tick y is the height the cat
            // took off from.
            double y = cat.method_23318();
            game.tick(1);
            seen.field_6011.receive(cat.field_6011.takeDirty());
            byte pose = ((CatnipCat) seen).hookah$catnipPose();
            // Ticks 1 to 99 of the high must all show SPIN.
            if (t < 100) assertEquals(CatnipCat.SPIN, pose, "spins first");
            // flight counts consecutive FLY ticks and drops to 0 on any other pose, so a value of
            // 1 marks a take-off.
            flight = pose == CatnipCat.FLY ? flight + 1 : 0;
            if (flight == 1) {
                flights++;
                assertEquals(0, y, 1e-9, "took off from the floor");
            }
            // Back-to-back flights would merge into one run of FLY ticks, so a run longer than 100
            // ticks would mean the cat flew twice in a row.
            assertTrue(flight <= 100, "never flies twice in a row");
            // Health must equal its maximum after every tick, so no landing during the high may
            // hurt the cat.
            assertEquals(cat.method_6063(), cat.method_6032(), "no landing hurts it");
        }
        assertEquals(0, high(cat));
        // With every act roll forced to a flight, one high must hold at least five separate
        // take-offs.
        assertTrue(flights >= 5);
        // 100 more ticks after the high let the last act end; the client copy then shows NONE, and
        // the cat is back on the floor unhurt.
        game.tick(100);
        seen.field_6011.receive(cat.field_6011.takeDirty());
        assertEquals(CatnipCat.NONE, ((CatnipCat) seen).hookah$catnipPose());
        assertEquals(0, cat.method_23318(), 1e-9);
        assertEquals(cat.method_6063(), cat.method_6032());

        // Ten blocks over the floor, with the flag below set to false, the cat falls during the
        // next 40 ticks.
        cat.method_5814(0.5, 10, 0.5);
        cat.method_24830(false);
        game.tick(40);
        assertTrue(cat.method_6032() < cat.method_6063(), "the safe landing was used up");
    }

    @Test
    void grassTablesGainTheCatnipPoolAndTheTuxedoCoatIsRegistered() {
        // Built only for its side effects: the loot listener and the tuxedo coat checked below
        // must already be registered.
        new Game();
        // Expected pool: one roll, a 0.05 chance condition and a single catnip entry; each grass
        // table must end with exactly this pool, compared by equality.
        class_55 pool = new class_55(new class_44(1), List.of(new class_219(0.05F)), List.of(new class_77(Catnip.CATNIP)));
        for (String t : List.of("grass", "tall_grass", "fern", "large_fern")) {
            class_52.class_53 b = new class_52.class_53();
            // Each of the four grass-like tables goes through the event as a vanilla table with an
            // empty builder.
            LootTableEvents.MODIFY.invoker().modifyLootTable(null, null, new class_2960("minecraft", "blocks/" + t), b, LootTableSource.VANILLA);
            assertEquals(List.of(pool), b.method_338().pools(), t);
        }
        class_52.class_53 dirt = new class_52.class_53(), pack = new class_52.class_53();
        // Dirt shows the handler picks tables by id, and grass from a data pack shows it also
        // checks the source; both builders must stay empty.
        LootTableEvents.MODIFY.invoker().modifyLootTable(null, null, new class_2960("minecraft", "blocks/dirt"), dirt, LootTableSource.VANILLA);
        LootTableEvents.MODIFY.invoker().modifyLootTable(null, null, new class_2960("minecraft", "blocks/grass"), pack, LootTableSource.DATA_PACK);
        assertTrue(dirt.pools.isEmpty());
        assertTrue(pack.pools.isEmpty());
        assertSame(Catnip.GREY_TUXEDO, class_7923.field_41163.method_10223(new class_2960("hookah", "grey_tuxedo")));
    }

    /** The server cat takes the pose, the client's copy receives it and is drawn afresh. */
    private static void draw(class_929 r, class_1451 cat, class_1451 seen, byte pose, List<class_630> parts) {
        ((CatnipCat) cat).hookah$setCatnipPose(pose);
        // The client copy is updated from the server cat's tracked data, as a real client would
        // be, and the renderer reads the pose from that copy.
        seen.field_6011.receive(cat.field_6011.takeDirty());
        // Draw logs are cleared so each check sees only this frame's draws.
        parts.forEach(part -> part.draws.clear());
        r.method_3936(seen, 0, 0, new class_4587(), new class_4597.Recorder(), 0xF000F0);
    }

    @Test
    void eachPoseIsDrawnItsOwnWay() {
        Game game = new Game();
        Map<class_5601, class_630> roots = new HashMap<>();
        // The model loader is wrapped to record the root part built for each layer, so the wing,
        // tongue and hump parts of the feature layers can be reached once the renderer is made.
        var ctx = new class_5617.class_5618(new class_5599() {
            @Override
            public class_630 method_32072(class_5601 layer) {
                class_630 part = super.method_32072(layer);
                roots.put(layer, part);
                return part;
            }
        });
        // Building the renderer builds its model and feature layers, which fills roots through the
        // wrapper above.
        var r = (class_929) ctx.<class_1451>renderer(class_1299.field_16281, class_929::new);
        class_3680<class_1451> m = r.method_4038();
        class_630 wing = roots.get(CatWingsLayer.LAYER).method_32086("left_wing"), tongue = roots.get(CatTongueLayer.LAYER).method_32086("tongue");
        class_630 arch = roots.get(CatArchLayer.LAYER).method_32086("hump");
        // Every part whose draws or angles are checked; their logs are cleared before each draw.
        List<class_630> parts = List.of(m.field_3435, m.field_3437, m.field_3436, m.field_3442, m.field_27454, m.field_27455, m.field_27456, m.field_27457, wing, tongue, arch);
        class_1451 cat = class_1299.field_16281.method_5883(game.world), seen = class_1299.field_16281.method_5883(game.clientWorld);
        // Used to read orientation: in the plain pose the body's transform turns up to y -1, and a
        // flop turns it to +1.
        Vector3f up = new Vector3f(0, 1, 0);

        draw(r, cat, seen, CatnipCat.NONE, parts);
        assertEquals(-1, m.field_3437.draws.get(0).pose().transformDirection(up, new Vector3f()).y, 1e-5);
        assertTrue(wing.draws.isEmpty() && arch.draws.isEmpty() && tongue.draws.isEmpty());

        draw(r, cat, seen, CatnipCat.SPIN, parts);
        // SPIN sets fixed angles on three parts: 0.7 on one and -0.6 on the other two.
        assertEquals(0.7F, m.field_3435.field_3675);
        assertEquals(-0.6F, m.field_3436.field_3675);
        assertEquals(-0.6F, m.field_3442.field_3675);

        draw(r, cat, seen, CatnipCat.FLOP, parts);
        class_630.Draw body = m.field_3437.draws.get(0);
        assertEquals(1, body.pose().transformDirection(up, new Vector3f()).y, 1e-5, "rolled onto its back");
        // Worked: the body's translation must come out at 0.42 − 1.501 = −1.081 in y.
        assertEquals(0.42F - 1.501F, body.pose().getTranslation(new Vector3f()).y, 1e-5, "and lifted");
        // Only the sum is fixed: whatever the sway, the two front legs' angles add up to -0.6.
        assertEquals(-0.6F, m.field_27456.field_3654 + m.field_27457.field_3654, 1e-6, "front legs sway against each other");
        assertEquals(0.4F, m.field_3435.field_3654);

        draw(r, cat, seen, CatnipCat.ARCH, parts);
        assertTrue(m.field_3437.draws.isEmpty(), "the body gives way to the arch");
        assertEquals(1, arch.draws.size());
        // In ARCH the body is not drawn and the hump is drawn once instead, with a leg scaled by
        // 1/cos(0.3), about 1.047.
        assertEquals(1 / class_3532.method_15362(0.3F), m.field_27456.field_37939, 1e-6);
        assertTrue(wing.draws.isEmpty());

        draw(r, cat, seen, CatnipCat.FLY, parts);
        assertEquals(1, wing.draws.size());
        assertEquals(1.3F, m.field_27456.field_3654);
        assertTrue(arch.draws.isEmpty());

        // A grey tuxedo drawn in NONE right after FLY shows each pose change is undone: the scale
        // is back to 1, the angles are back to 0, and the wings and hump are gone.
        seen.method_47842(Catnip.GREY_TUXEDO);
        draw(r, cat, seen, CatnipCat.NONE, parts);
        assertEquals(1, m.field_3437.draws.size());
        assertEquals(1, m.field_27456.field_37939);
        assertEquals(0, m.field_3435.field_3675);
        assertEquals(0, m.field_3436.field_3675);
        assertTrue(wing.draws.isEmpty() && arch.draws.isEmpty());
        assertEquals(1, tongue.draws.size(), "grey tuxedo cats show the tongue");
    }
}
