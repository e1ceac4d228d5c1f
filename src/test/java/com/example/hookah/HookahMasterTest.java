/*
 * Drives the hookah master through a fresh floored Game in each test, so no world, entity or
 * particle state is shared between tests. The helpers spawn masters straight into the world and
 * read them back by filtering the world's entity list, which also catches masters that the spawner
 * or the egg create. buy() copies the merchant screen: it checks the offer against the player's
 * stacks, takes the cost counts, tells the master about the trade and hands over a copy of the
 * result. Assertions read world time, positions, health, held stacks, the world's particle list
 * and a recorded render buffer.
 */
package com.example.hookah;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.hookah.client.HookahMasterRenderer;
import java.util.List;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1303;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5599;
import net.minecraft.class_5617;
import net.minecraft.class_630;
import net.minecraft.class_897;
import org.junit.jupiter.api.Test;
import standin.Game;

/** Job 9: the hookah master arrives, trades, puffs, fights as a guard, saves, hatches from his egg and is drawn. */
class HookahMasterTest {
    /**
     * Uses a floor of radius 16; the spawn test expects the master within 16.5 blocks on each axis
     * and at height 0, so the spawner has ground to put him on.
     */
    private static Game floored() {
        return new Game().floor(16);
    }

    private static HookahMasterEntity spawn(Game game, double x, double z) {
        // Makes a master from the registered type, moves it to (x, 0, z) with both trailing
        // arguments zero, and adds it to the world so that ticks and interactions reach it.
        HookahMasterEntity m = HookahMod.HOOKAH_MASTER.method_5883(game.world);
        m.method_5808(x, 0, z, 0, 0);
        game.world.method_8649(m);
        return m;
    }

    private static List<HookahMasterEntity> masters(Game game) {
        // Filters the live entity list rather than tracking spawn() calls, so masters from the
        // spawner or the egg are counted as well; the order follows the world's list.
        return game.world.entities().stream().filter(e -> e instanceof HookahMasterEntity).map(e -> (HookahMasterEntity) e).toList();
    }

    private static class_1799 stackOf(class_1657 p, class_1799 cost) {
        // Matches on the item only, ignoring counts, and returns the first hit; when nothing
        // matches it falls back to class_1799.field_8037, so a missing cost makes the offer check
        // fail instead of throwing.
        return p.method_31548().field_7547.stream().filter(s -> s.method_31574(cost.method_7909())).findFirst().orElse(class_1799.field_8037);
    }

    /** What the merchant screen does: the player's stacks pay the costs, the merchant trades, the result is the player's. */
    private static void buy(class_1657 p, HookahMasterEntity m, class_1914 o) {
        class_1799 a = stackOf(p, o.method_19272()), b = stackOf(p, o.method_8247());
        // The offer must accept these stacks before anything is taken; a missing or too-small
        // stack stops the trade here.
        assertTrue(o.method_16952(a, b));
        // Takes each cost by the offer's own count from the stack found for it, before the master
        // learns of the trade.
        a.method_7934(o.method_19272().method_7947());
        b.method_7934(o.method_8247().method_7947());
        // The master records the trade here; the trade test relies on this step for its one orb
        // per trade.
        m.method_8262(o);
        // Gives a copy so that the offer's own result stack stays unchanged for later trades.
        p.method_31548().method_7394(o.method_8250().method_7972());
    }

    @Test
    void spawnerBringsOneMasterNearThePlayerNowAndThen() {
        Game game = floored();
        // Ticks one at a time for up to 60 periods of 1200 ticks and stops as soon as a master
        // exists, so the world time at exit is the tick he appeared on.
        for (int t = 0; t < 1200 * 60 && masters(game).isEmpty(); t++) game.tick(1);
        // The time must be a whole multiple of 1200: a spawn at 3600 passes, while one at 3601
        // would show the spawner trying every tick.
        assertEquals(0, game.world.method_8510() % 1200, "a try every 1200 ticks, not every tick");
        HookahMasterEntity m = masters(game).get(0);
        assertTrue(Math.abs(m.method_23317()) <= 16.5 && Math.abs(m.method_23321()) <= 16.5, "within reach of the player");
        assertEquals(0, m.method_23318(), 1e-6, "standing on the floor");
        // Holding him at his own block keeps him near the player for the next 30 periods, so any
        // second master would break the count of 1.
        m.setLounge(m.method_24515());
        game.tick(1200 * 30);
        assertEquals(1, masters(game).size(), "never while another master is near");
    }

    @Test
    void tradesChainTheAk47ReceiptAndDropOrbs() {
        Game game = floored();
        class_3222 p = game.player;
        HookahMasterEntity m = spawn(game, 1.5, 0.5);
        // The interaction must succeed and make the player his customer; the offers checked below
        // are the ones shown to that player.
        assertTrue(game.interact(p, m).method_23665());
        assertSame(p, m.method_8257());
        List<class_1914> offers = p.shownOffers;
        // The order is fixed, with three hookahs, then the receipt, then the AK47 hookah, so
        // indexes 3 and 4 below depend on it.
        assertEquals(List.of(HookahMod.HOOKAH_HEART_ITEM, HookahMod.HOOKAH_SKULL_ITEM, HookahMod.HOOKAH_ORIENTAL_ITEM,
                HookahMod.AK47_RECEIPT, HookahMod.HOOKAH_AK47_ITEM), offers.stream().map(o -> o.method_8250().method_7909()).toList());

        class_1914 receipt = offers.get(3), ak47 = offers.get(4);
        // Two stacks of 64 plus one further item pay for both trades; field_8687 ending at zero
        // shows that the two trades use exactly 128 between them.
        p.method_31548().method_7394(new class_1799(class_1802.field_8687, 64));
        p.method_31548().method_7394(new class_1799(class_1802.field_8687, 64));
        p.method_31548().method_7394(new class_1799(class_1802.field_8137));
        // With no receipt yet, one of the AK47 offer's costs finds only the empty fallback, and
        // the offer refuses.
        assertFalse(ak47.method_16952(stackOf(p, ak47.method_19272()), stackOf(p, ak47.method_8247())), "no receipt yet");
        buy(p, m, receipt);
        assertEquals(1, p.method_31548().method_18861(HookahMod.AK47_RECEIPT));
        buy(p, m, ak47);
        assertEquals(1, p.method_31548().method_18861(HookahMod.HOOKAH_AK47_ITEM));
        // The AK47 trade uses the receipt up, which chains the two offers.
        assertEquals(0, p.method_31548().method_18861(HookahMod.AK47_RECEIPT));
        assertEquals(0, p.method_31548().method_18861(class_1802.field_8687));

        List<class_1303> orbs = game.world.entities().stream().filter(e -> e instanceof class_1303).map(e -> (class_1303) e).toList();
        // Two buys give exactly two orbs, each worth 3 to 6 and dropped half a block above the
        // master's feet.
        assertEquals(2, orbs.size(), "one orb a trade");
        for (class_1303 orb : orbs) {
            assertTrue(orb.amount >= 3 && orb.amount <= 6);
            assertEquals(m.method_23318() + 0.5, orb.method_23318(), 1e-6);
        }
    }

    @Test
    void puffsTobaccoSmokeEvery240To599TicksButNotWhileTrading() {
        Game game = floored();
        HookahMasterEntity m = spawn(game, 0.5, 0.5);
        m.setLounge(m.method_24515());
        // Collects the smoke types of every tobacco except NONE, so a puff in NONE's smoke fails
        // the contains check below.
        List<?> smokes = HookahMod.SMOKE.entrySet().stream().filter(e -> e.getKey() != TobaccoType.NONE).map(e -> e.getValue()).toList();
        int last = 0, puffs = 0;
        for (int t = 1; t <= 24000; t++) {
            game.tick(1);
            // Any particle after a tick marks a puff on that tick; they are cleared each time, so
            // the next check sees only the next puff.
            if (game.world.particles.isEmpty()) continue;
            assertTrue(game.world.particles.stream().allMatch(q -> q.type() == game.world.particles.get(0).type()));
            assertTrue(smokes.contains(game.world.particles.get(0).type()), "a tobacco's smoke, never NONE's");
            int gap = t - last;
            // The first puff comes exactly 200 ticks in and later ones 240 to 599 apart; for
            // example, puffs at 200 and 500 give a gap of 300.
            assertTrue(puffs == 0 ? gap == 200 : gap >= 240 && gap <= 599, "gap " + gap);
            game.world.particles.clear();
            last = t;
            puffs++;
        }
        // Even at the slowest rate, 200 plus 39 gaps of 599 is 23561 ticks, so at least 40 puffs
        // fit in 24000.
        assertTrue(puffs >= 40);

        // Freed from the lounge and traded with beside the player, he must puff nothing during a
        // full 1200 ticks.
        m.setLounge(null);
        game.player.method_5814(m.method_23317() + 1, 0, m.method_23321());
        game.interact(game.player, m);
        game.tick(1200);
        assertTrue(game.world.particles.isEmpty(), "no puff while trading");
    }

    @Test
    void onlyAGuardFightsAndLetsGoOfADeadOrFarTarget() {
        Game game = floored();
        class_3222 p = game.player;
        HookahMasterEntity calm = spawn(game, 3.5, 0.5), guard = spawn(game, -2.5, 0.5);
        game.tick(5);
        game.hit(p, calm);
        // A hit on the non-guard gives him no target, and 60 ticks later the player still has 20
        // health.
        game.tick(60);
        assertNull(calm.method_5968());
        assertEquals(20, p.method_6032());

        // makeGuard lifts both maximum and current health to 80.
        guard.makeGuard();
        assertEquals(80, guard.method_6063());
        assertEquals(80, guard.method_6032());
        game.hit(p, guard);
        game.tick(1);
        assertSame(p, guard.method_5968());
        // While he has a target he holds the hose; once the target is dead he lets go and holds
        // the hookah again.
        assertTrue(guard.method_6047().method_31574(HookahMod.HOSE), "the hose while fighting");
        game.tick(200);
        assertTrue(p.method_29504(), "the guard fought the player down");
        assertNull(guard.method_5968());
        assertTrue(guard.method_6047().method_31574(HookahMod.HOOKAH_ITEM), "the hookah after");

        class_3222 alex = game.join("Alex");
        // A second player hits from one block away and is then moved 40 blocks off; two ticks
        // later the target is dropped.
        alex.method_5814(guard.method_23317() + 1, 0, guard.method_23321());
        game.hit(alex, guard);
        game.tick(1);
        assertSame(alex, guard.method_5968());
        alex.method_5814(guard.method_23317() + 40, 0, guard.method_23321());
        game.tick(2);
        assertNull(guard.method_5968(), "dropped beyond 32 blocks");
        assertTrue(guard.method_6047().method_31574(HookahMod.HOOKAH_ITEM));
    }

    @Test
    void loungeGuardAndHomeSurviveSaveAndLoad() {
        Game game = floored();
        HookahMasterEntity m = spawn(game, 0.5, 0.5);
        m.setLounge(new class_2338(5, 0, -7));
        m.makeGuard();
        m.method_18408(new class_2338(1, 2, 3), 12);
        class_2487 tag = m.method_5647(new class_2487());
        // Age is overwritten with -5 before loading, to check that a negative stored age is
        // clamped.
        tag.method_10569("Age", -5);

        HookahMasterEntity back = HookahMod.HOOKAH_MASTER.method_5883(game.world);
        // A fresh master loaded from the tag must get back the lounge, the guard flag, and the
        // position and 12 given to method_18408.
        back.method_5651(tag);
        assertEquals(new class_2338(5, 0, -7), back.lounge());
        assertTrue(back.isGuard());
        assertEquals(new class_2338(1, 2, 3), back.method_18412());
        assertEquals(12, back.method_18413());
        assertEquals(0, back.method_5618(), "a negative stored age loads as 0");
    }

    @Test
    void spawnEggHatchesHimAndTheClientDrawsHimWithHisTexture() {
        Game game = floored();
        game.player.method_31548().field_7547.set(0, new class_1799(HookahMod.HOOKAH_MASTER_SPAWN_EGG));
        // Using the egg from slot 0 on the top face of the block under (2,0,0) must hatch him
        // standing at (2,0,0).
        game.useBlock(game.player, new class_2338(2, -1, 0), class_2350.field_11036);
        HookahMasterEntity m = masters(game).get(0);
        assertEquals(new class_2338(2, 0, 0), m.method_24515());

        @SuppressWarnings("unchecked")
        class_5617<HookahMasterEntity> factory = (class_5617<HookahMasterEntity>) EntityRendererRegistry.FACTORIES.get(HookahMod.HOOKAH_MASTER);
        class_897<HookahMasterEntity> r = new class_5617.class_5618(new class_5599()).renderer(HookahMod.HOOKAH_MASTER, factory);
        assertInstanceOf(HookahMasterRenderer.class, r);
        class_4597.Recorder rec = new class_4597.Recorder();
        // Renders into a recording buffer source, so the test can see afterwards which buffer the
        // model drew into.
        r.method_3936(m, 0, 1, new class_4587(), rec, 0xF000F0);
        class_2960 texture = new class_2960("hookah", "textures/entity/hookah_master.png");
        assertEquals(texture, r.method_3931(m));
        // The first draw of part field_3391 must go to the buffer that the recorder keys by
        // class_1921.method_23578 of the texture, which ties the body to the texture.
        class_630.Draw body = ((HookahMasterRenderer) r).method_4038().field_3391.draws.get(0);
        assertSame(rec.buffers.get(class_1921.method_23578(texture)), body.buffer(), "his body drawn with his texture");
    }
}
