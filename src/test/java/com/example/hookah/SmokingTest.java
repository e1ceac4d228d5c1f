/*
 * Runs the hookah's smoking cycle with real players: taking a hose from a free port, dragging to
 * burn coal and tobacco, exhaling into haze, marker effects and clouds, coughing black smoke when
 * dry, ring requests over the client channel, and returning hoses that are out of reach, broken
 * off or dropped. Each test instance builds its Game in the field initialiser and stops its server
 * afterwards. hookah() assembles a filled block at POS, and smoke() performs the take, use, hold
 * and release sequence in that order. Effects are read from the player or a cat, and emissions
 * from the world's particle and sound lists.
 */
package com.example.hookah;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1299;
import net.minecraft.class_1451;
import net.minecraft.class_1542;
import net.minecraft.class_1665;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2394;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Game;

/** Job 5: hoses, drags, exhales, coughs, smoke clouds and what the tobaccos do. */
class SmokingTest {
    /**
     * The hookah always stands at (0,0,2), and every hose is taken from its top face.
     */
    private static final class_2338 POS = new class_2338(0, 0, 2);
    private static final class_2350 UP = class_2350.field_11036;
    /**
     * Not final, because the server-stop test swaps in a second Game partway through and the
     * AfterEach must stop that one.
     */
    private Game game = new Game();

    @AfterEach
    void stop() {
        // Stops the current server after every test; the store test shows that this empties the
        // smoke state so the next Game starts clean.
        game.server.stop();
    }

    /** A stone floor, a hookah the player places on it, then coal, the tobacco (units left) and maybe water. */
    private HookahBlockEntity hookah(class_1792 item, TobaccoType type, int units, boolean water) {
        // Places the chosen hookah item from the main hand at POS on the floor from floor(6), then
        // reads its block entity.
        game.floor(6);
        game.player.method_6122(class_1268.field_5808, new class_1799(item));
        game.place(game.player, POS);
        HookahBlockEntity be = HookahBlock.entity(game.world, POS);
        // Two hot coals: one drag burns one, as the count of 1 after 60 ticks in the first test
        // shows.
        be.method_5447(HookahBlockEntity.SLOT_COAL, new class_1799(HookahMod.HOT_HOOKAH_COAL, 2));
        if (type != null) {
            class_1799 tin = new class_1799(type.item());
            // Writes the units onto the tin before it goes in the slot; 1000 is a fresh tin's
            // default, according to the fade test.
            TobaccoItem.setUnits(tin, units);
            be.method_5447(HookahBlockEntity.SLOT_TOBACCO, tin);
        }
        // Without this water potion the hookah is dry, and a drag then coughs black smoke.
        if (water) be.method_5447(HookahBlockEntity.SLOT_WATER, class_1844.method_8061(new class_1799(class_1802.field_8574), class_1847.field_8991));
        return be;
    }

    /** Takes a hose (if the hand is empty), drags for the given ticks and lets go. */
    private void smoke(class_3222 p, int drag) {
        // Order matters: the block use hands out the hose, the item use starts the drag, holdUse
        // keeps it going for drag ticks, and release exhales.
        game.useBlock(p, POS, UP);
        game.use(p);
        game.holdUse(drag);
        game.release(p);
    }

    private long spawned(class_2394 type) {
        // Compares particle types by identity, so only the exact registered type counts.
        return game.world.particles.stream().filter(p -> p.type() == type).count();
    }

    private boolean heard(class_3414 sound) {
        return game.world.sounds.stream().anyMatch(s -> s.sound() == sound);
    }

    private void askRing(boolean big) {
        // Sends the ring request as the client would, with one boolean for big or small; the tests
        // count the ring without ticking in between.
        class_2540 buf = PacketByteBufs.create();
        buf.writeBoolean(big);
        ClientPlayNetworking.send(SmokeRings.CHANNEL, buf);
    }

    /** A cat where the player's breath settles (in front of the face), on the floor. */
    private class_1451 catInTheCloud() {
        // Sits at (0.5, 0, 3.5), a block and a half past the hookah, where the exhaled cloud
        // settles.
        class_1451 cat = class_1299.field_16281.method_5883(game.world);
        cat.method_5814(0.5, 0, 3.5);
        game.world.method_8649(cat);
        return cat;
    }

    @Test
    void takingAHoseDraggingAndExhalingSmokesTheTobacco() {
        class_3222 steve = game.player;
        HookahBlockEntity be = hookah(HookahMod.HOOKAH_ITEM, TobaccoType.CITRUS, 500, true);
        game.useBlock(steve, POS, UP);
        class_1799 hose = steve.method_6047();
        assertTrue(hose.method_31574(HookahMod.HOSE));
        // A fresh hose records the hookah's position and port 0.
        assertEquals(POS, HoseItem.getAnchor(hose));
        assertEquals(0, HoseItem.getIndex(hose));
        // Holding a hose counts as a holder, but not as a dragger until the item use starts.
        assertEquals(1, HookahBlock.hoseHolders(game.world, POS));
        assertFalse(HookahBlock.isSomeoneDragging(game.world, POS));

        game.use(steve);
        game.holdUse(60);
        assertTrue(HookahBlock.isSomeoneDragging(game.world, POS));
        assertTrue(be.isLit());
        assertEquals(1, be.method_5438(HookahBlockEntity.SLOT_COAL).method_7947());
        // 60 drag ticks burn one of the two coals and 60/5 = 12 units, taking 500 down to 488.
        assertEquals(488, be.tobaccoUnits()); // one unit per 5 drag ticks

        class_1451 cat = catInTheCloud();
        game.release(steve);
        game.tick(1);
        // One tick after release, the citrus haze has exactly TobaccoEffects.HAZE_TICKS left and
        // the citrus marker is on.
        assertEquals(TobaccoEffects.HAZE_TICKS, steve.method_6112(TobaccoType.CITRUS.hazeEffect()).method_5584());
        assertTrue(steve.method_6059(HookahMod.CITRUS_MARK));
        assertTrue(spawned(HookahMod.SMOKE_FADED.get(TobaccoType.CITRUS)[2]) > 0); // 488 of 1000 left: fade stage 3
        // With water there is no black smoke and no cough.
        assertEquals(0, spawned(HookahMod.SMOKE_BLACK));
        assertFalse(steve.method_6059(HookahMod.COUGH));
        askRing(true);
        assertEquals(1, spawned(HookahMod.SMOKE_RING_BIG.get(TobaccoType.CITRUS)));

        // The cat is not hazed at the moment of release; the cloud reaches it within 50 ticks.
        assertFalse(cat.method_6059(TobaccoType.CITRUS.hazeEffect()));
        game.tick(50);
        assertTrue(cat.method_6059(TobaccoType.CITRUS.hazeEffect()));
    }

    @Test
    void aDryHookahCoughsBlackSmokeAndNoCoalOrNoTobaccoGivesNoSmoke() {
        class_3222 steve = game.player;
        HookahBlockEntity be = hookah(HookahMod.HOOKAH_ITEM, TobaccoType.FLYING_DEATH, TobaccoType.FULL, false);
        // Takes the coals out first to show that, with no coal, the item use never starts.
        class_1799 coal = be.method_5441(HookahBlockEntity.SLOT_COAL);
        game.useBlock(steve, POS, UP);
        game.use(steve);
        assertFalse(steve.method_6115());

        be.method_5447(HookahBlockEntity.SLOT_COAL, coal);
        smoke(steve, 60);
        game.tick(20);
        // Dry but lit: only black smoke and none of the tobacco's own particle, plus the cough
        // effect and sound, while FLYING_DEATH still applies and shows three bat particles.
        assertTrue(spawned(HookahMod.SMOKE_BLACK) > 0);
        assertEquals(0, spawned(TobaccoType.FLYING_DEATH.particle()));
        assertTrue(steve.method_6059(HookahMod.COUGH));
        assertTrue(heard(HookahMod.COUGH_SOUND));
        assertTrue(steve.method_6059(HookahMod.FLYING_DEATH));
        assertEquals(3, spawned(HookahMod.BAT_PARTICLE));

        // Lets the exhale finish and clears the particles, then empties the tobacco, so the next
        // drag shows that coal alone gives no black smoke.
        game.tick(40);
        game.world.particles.clear();
        be.method_5441(HookahBlockEntity.SLOT_TOBACCO);
        smoke(steve, 60);
        game.tick(20);
        assertEquals(0, spawned(HookahMod.SMOKE_BLACK));
    }

    @Test
    void eachPlayerTakesTheNextFreePortUntilNoneIsLeft() {
        hookah(HookahMod.HOOKAH_ORIENTAL_ITEM, null, 0, false); // two ports
        class_3222 alex = game.join("Alex"), bob = game.join("Bob");
        // Players ask in order, so the first two get ports 0 and 1 and the third is left with an
        // empty hand.
        for (class_3222 p : List.of(game.player, alex, bob)) game.useBlock(p, POS, UP);
        assertEquals(0, HoseItem.getIndex(game.player.method_6047()));
        assertEquals(1, HoseItem.getIndex(alex.method_6047()));
        assertTrue(bob.method_6047().method_7960());
        assertEquals(2, HookahBlock.hoseHolders(game.world, POS));
    }

    @Test
    void theHoseGoesBackOutOfReachOrWithItsHookahBroken() {
        class_3222 steve = game.player;
        hookah(HookahMod.HOOKAH_ITEM, null, 0, false);
        game.useBlock(steve, POS, UP);
        // At z -4.5, 6.5 blocks from the hookah, the hose goes back within one tick and its port
        // is freed.
        steve.method_5814(0.5, 0, -4.5);
        game.tick(1);
        assertTrue(steve.method_6047().method_7960());
        assertEquals(0, HookahBlock.hoseHolders(game.world, POS));

        steve.method_5814(0.5, 0, 0.5);
        game.useBlock(steve, POS, UP);
        game.tick(1);
        assertEquals(1, HookahBlock.hoseHolders(game.world, POS));
        // Breaking the hookah takes the hose from its holder on the next tick.
        game.world.method_22352(POS, false);
        game.tick(1);
        assertTrue(steve.method_6047().method_7960());
    }

    @Test
    void aLoadedHoseItemIsDiscardedAndItsPortIsFree() {
        hookah(HookahMod.HOOKAH_ITEM, null, 0, false);
        class_3222 alex = game.join("Alex");
        game.useBlock(game.player, POS, UP);
        class_1542 dropped = game.drop(game.player);
        // The dropped hose entity is removed at once, and port 0 goes to the next player who asks.
        assertTrue(dropped.method_31481());
        game.useBlock(alex, POS, UP);
        assertTrue(alex.method_6047().method_31574(HookahMod.HOSE));
        assertEquals(0, HoseItem.getIndex(alex.method_6047()));
    }

    @Test
    void aMarkerRunsItsCallbackOnItsLastTick() {
        class_3222 steve = game.player;
        // Both markers last 3 ticks: after 2 ticks there is no DIZZY, and on the 3rd the ender
        // marker's callback adds DIZZY as both markers end.
        steve.method_6092(new class_1293(HookahMod.ENDER_MARK, 3, 0));
        steve.method_6092(new class_1293(HookahMod.GRAPE_MARK, 3, 0)); // no callback
        game.tick(2);
        assertFalse(steve.method_6059(HookahMod.DIZZY));
        game.tick(1);
        assertTrue(steve.method_6059(HookahMod.DIZZY));
        assertFalse(steve.method_6059(HookahMod.ENDER_MARK));
        assertFalse(steve.method_6059(HookahMod.GRAPE_MARK));
    }

    @Test
    void goldRushCancelsArrowsButNotOtherDamage() {
        class_3222 steve = game.player;
        hookah(HookahMod.HOOKAH_ITEM, TobaccoType.GOLD_RUSH, TobaccoType.FULL, true);
        smoke(steve, 60);
        game.tick(40); // the whole exhale, so none runs on into the next test's server
        assertTrue(steve.method_6059(HookahMod.GOLD_RUSH));
        assertTrue(heard(HookahMod.COINS_SOUND));
        float health = steve.method_6032();
        // An anonymous arrow subclass with no owner is the source; its 4 damage is refused and
        // health stays the same.
        class_1665 arrow = new class_1665(null, game.world) {};
        assertFalse(steve.method_5643(steve.method_48923().method_48811(arrow, null), 4));
        assertEquals(health, steve.method_6032());
        // Damage from the method_48830 source still lands, so only arrows are blocked.
        assertTrue(steve.method_5643(steve.method_48923().method_48830(), 4));
        assertTrue(steve.method_6032() < health); // lands (cut down by the gold armour)
    }

    @Test
    void theSmokeStoresAreEmptyOnceTheServerStops() {
        // Four full exhales: a smoke dose near the hallucination's, clouds and a ring late in the game time.
        hookah(HookahMod.HOOKAH_ITEM, TobaccoType.GRAPE, TobaccoType.FULL, true);
        // Each of the four rounds exhales, asks for one small ring and waits out the exhale,
        // giving exactly four grape rings.
        for (int i = 0; i < 4; i++) {
            smoke(game.player, 60);
            game.tick(1);
            askRing(false);
            game.tick(40);
        }
        assertEquals(4, spawned(HookahMod.SMOKE_RING.get(TobaccoType.GRAPE)));
        game.server.stop();

        // A new Game after the stop must carry nothing over: the cat stays unhazed, one exhale
        // brings no hallucination, and one request gives one ring.
        game = new Game();
        hookah(HookahMod.HOOKAH_ITEM, TobaccoType.GRAPE, TobaccoType.FULL, true);
        class_1451 cat = catInTheCloud();
        game.tick(10);
        assertFalse(cat.method_6059(TobaccoType.GRAPE.hazeEffect()));
        smoke(game.player, 60);
        game.tick(1);
        assertFalse(game.player.method_6059(HookahMod.HALLUCINATION));
        askRing(false);
        assertEquals(1, spawned(HookahMod.SMOKE_RING.get(TobaccoType.GRAPE)));
        game.tick(40); // the exhale ends in this server
    }
}
