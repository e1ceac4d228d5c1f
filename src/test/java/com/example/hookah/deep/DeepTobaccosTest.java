/*
 * Runs each deep tobacco through the hookah: smoke loads a lit hookah and starts an exhale for the
 * player, and one server tick later the tobacco's effect is on. Each test checks the gameplay
 * change its tobacco brings, using helpers that lay a floor, count server particle records, deal
 * damage of a named type and fire arrows. The later tests sync flags to the client player, render
 * that player to see which texture layers get drawn, and step soot, web and crosshair particles on
 * the client.
 */
package com.example.hookah.deep;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.hookah.Exhale;
import com.example.hookah.HookahBlockEntity;
import com.example.hookah.HookahMod;
import com.example.hookah.TobaccoType;
import java.util.Set;
import net.minecraft.class_1007;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2848;
import net.minecraft.class_2960;
import net.minecraft.class_3940;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5321;
import net.minecraft.class_5498;
import net.minecraft.class_5599;
import net.minecraft.class_5617;
import net.minecraft.class_6089;
import net.minecraft.class_742;
import net.minecraft.class_8103;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Game;

/** Job 12: each deep tobacco through the mixins the loader applies; the flags on the client, drawn by the layer. */
class DeepTobaccosTest {
    private final Game game = new Game();

    /** Lets the exhales run out, then stops the server, which clears the mod's static stores. */
    @AfterEach
    void stop() {
        game.tick(40);
        game.server.stop();
    }

    /** A full drag on a lit hookah holding a tin of t: the exhale starts on the next server tick. */
    private void smoke(TobaccoType t) {
        class_2338 pos = new class_2338(0, 0, 5);
        // Setting the block creates its block entity, which is loaded with a hot coal and the
        // tobacco's item before being lit.
        game.world.method_8652(pos, HookahMod.HOOKAH_BLOCK.method_9564(), 3);
        var h = (HookahBlockEntity) game.world.method_8321(pos);
        h.method_5447(HookahBlockEntity.SLOT_COAL, new class_1799(HookahMod.HOT_HOOKAH_COAL));
        h.method_5447(HookahBlockEntity.SLOT_TOBACCO, new class_1799(t.item()));
        h.ensureLit();
        Exhale.start(game.player, h, 60);
    }

    /**
     * A row of stone at y -1 on z 0, from x 0 to length - 1.
     */
    private void floor(int length) {
        for (int x = 0; x < length; x++) game.world.method_8652(new class_2338(x, -1, 0), class_2246.field_10340.method_9564(), 3);
    }

    /**
     * Counts server particle records of this type with exactly this count, so spawns of the same
     * type with another count are left out.
     */
    private long particles(class_2394 type, int count) {
        return game.world.particles.stream().filter(p -> p.type() == type && p.count() == count).count();
    }

    /**
     * Deals 10 damage of the given damage type id, with direct as the direct entity and no
     * attacker, and returns whether the damage was applied.
     */
    private boolean hurt(String type, class_1297 direct) {
        var key = new class_5321<>(new class_2960("damage_type"), new class_2960(type));
        return game.player.method_5643(new class_1282(key, direct, null), 10);
    }

    private class_1665 shoot(class_243 velocity) {
        // The empty body makes an anonymous subclass so an arrow can be created here; it is owned
        // by the player, starts at eye height and is spawned with the given velocity.
        class_1665 arrow = new class_1665(null, game.world) {};
        arrow.method_7432(game.player);
        arrow.method_33574(game.player.method_33571());
        arrow.method_18799(velocity);
        game.world.method_8649(arrow);
        return arrow;
    }

    @Test
    void spiderHighClimbsWallsExceptAsSpectator() {
        smoke(TobaccoType.SPIDER_HIGH);
        // Without touching a wall the player does not climb; setting the collision flag is enough
        // to start climbing.
        game.tick(1);
        assertFalse(game.player.method_6101());
        game.player.field_5976 = true; // pushing against a wall
        assertTrue(game.player.method_6101());
        game.player.spectator = true;
        assertFalse(game.player.method_6101());
    }

    @Test
    void goldRushCutsDamageStopsAttacksAndArrowsAndClinks() {
        smoke(TobaccoType.GOLD_RUSH);
        game.tick(1);
        // Exactly one coin sound plays when the effect starts.
        assertEquals(1, game.world.sounds.stream().filter(s -> s.sound() == HookahMod.COINS_SOUND).count());
        assertTrue(hurt("generic", null));
        // From 20 health, a 10-point generic hit leaves 17, so it lands as 3.
        assertEquals(17, game.player.method_6032(), 1e-4);
        class_1665 arrow = shoot(class_243.field_1353);
        // Arrow damage is refused both as the arrow type with no source entity and as a mob
        // projectile carried by an arrow.
        assertFalse(hurt("arrow", null));
        assertFalse(hurt("mob_projectile", arrow));
        class_8103.field_42242.members().add(new class_2960("out_of_world")); // as vanilla's tag holds it
        // A type in that tag still gets through with the arrow as the direct entity, again cut to
        // 3: 17 − 3 = 14.
        assertTrue(hurt("out_of_world", arrow));
        assertEquals(14, game.player.method_6032(), 1e-4);
        var alex = game.join("Alex");
        // The player's own attack on another player does no damage, so Alex stays at 20.
        game.hit(game.player, alex);
        assertEquals(20, alex.method_6032());
    }

    @Test
    void boneJoyArrowsFlyStraightThenFastOnesAreRemovedAndSlowOnesFall() {
        smoke(TobaccoType.BONE_JOY);
        game.tick(1);
        // Yaw 90 and pitch -30 give a look direction that differs from the +z velocity the arrows
        // are fired with.
        game.player.method_36456(90);
        game.player.method_36457(-30);
        class_243 look = game.player.method_5720();
        class_1665 fast = shoot(new class_243(0, 0, 2)), slow = shoot(new class_243(0, 0, 0.3));
        // The fast arrow's velocity is replaced by the look direction at its speed of 2.
        assertEquals(look.method_1021(2), fast.method_18798());
        // It keeps that exact velocity, unaffected by gravity, through tick 199 and is removed on
        // tick 200.
        game.tick(199);
        assertEquals(look.method_1021(2), fast.method_18798());
        assertTrue(fast.method_5805());
        game.tick(1);
        assertFalse(fast.method_5805());
        // The slow arrow at 0.3 is not removed and loses vertical speed each tick, so it falls
        // like a plain arrow.
        assertTrue(slow.method_5805());
        double vy = slow.method_18798().field_1351;
        game.tick(1);
        assertTrue(slow.method_18798().field_1351 < vy);
    }

    @Test
    void rayOfLightFollowsTheHeadIntoWaterAndGoesWithTheEffect() {
        // A single stone at (0, -1, 0).
        floor(1);
        smoke(TobaccoType.RAY_OF_LIGHT);
        game.tick(1);
        class_2338 head = new class_2338(0, 1, 0), up = head.method_10084();
        // A level-15 light block appears at (0, 1, 0), the head's block.
        assertTrue(game.world.method_8320(head).method_27852(class_2246.field_31037));
        assertEquals(15, game.world.method_8320(head).method_11654(class_6089.field_31187));
        // With water in the block above and the player moved so the head is there, the light
        // leaves the old block and the water block turns into a waterlogged light.
        game.world.method_8652(up, class_2246.field_10382.method_9564(), 3);
        game.player.method_5814(0.5, 1, 0.5);
        game.tick(1);
        assertTrue(game.world.method_8320(head).method_26215());
        assertTrue(game.world.method_8320(up).method_11654(class_6089.field_31188));
        // When the effect runs out, the waterlogged light turns back into plain water.
        game.tick(DeepTobaccos.TICKS);
        assertTrue(game.world.method_8320(up).method_27852(class_2246.field_10382));
    }

    @Test
    void flyingDeathGlidesWithoutElytraAfterAJumpAndSendsThreeBatWaves() {
        smoke(TobaccoType.FLYING_DEATH); // no floor: the player is in mid-air
        game.tick(1);
        // One bat particle record is sent when the effect starts.
        assertEquals(1, particles(HookahMod.BAT_PARTICLE, 0));
        game.clientPlayer.method_6092(new class_1293(HookahMod.FLYING_DEATH, DeepTobaccos.TICKS)); // as the server syncs it
        // Pressing jump on the client sends a player command in the mode checked below.
        game.client.field_1690.field_1903.method_23481(true);
        game.clientTick(1);
        assertTrue(game.clientPlayer.field_3944.sent.stream().anyMatch(p -> p instanceof class_2848 c && c.mode == class_2848.class_2849.field_12982));
        assertTrue(game.player.method_23668()); // the server handling that request
        // 20 ticks later the player is gliding without an elytra, and three bat records have been
        // sent in all.
        game.tick(20);
        assertTrue(game.player.method_6128());
        assertEquals(3, particles(HookahMod.BAT_PARTICLE, 0));
    }

    @Test
    void lostMinerGivesVanillaEffectsAndSootsItsSteps() {
        floor(4);
        smoke(TobaccoType.LOST_MINER);
        game.tick(1);
        var p = game.player;
        // The effect lasts DeepTobaccos.TICKS and brings two vanilla effects with it, one at
        // amplifier 3.
        assertEquals(DeepTobaccos.TICKS, p.method_6112(HookahMod.LOST_MINER).method_5584());
        assertEquals(3, p.method_6112(class_1294.field_5917).method_5578());
        assertTrue(p.method_6059(class_1294.field_5918));
        // GRAPE is not a deep tobacco, so apply refuses it.
        assertFalse(DeepTobaccos.apply(p, TobaccoType.GRAPE));
        game.tick(3);
        assertEquals(0, particles(HookahMod.SOOT_PARTICLE, 2)); // standing still
        for (int i = 0; i < 5; i++) { // walking: the player keeps pushing against ground friction
            p.method_18800(0.2, 0, 0);
            game.tick(1);
        }
        // One soot record of count 2 for each tick of walking: 5 ticks give 5, and standing still
        // gives none.
        assertEquals(5, particles(HookahMod.SOOT_PARTICLE, 2));
    }

    /**
     * Renders the player once and returns the render layers that received buffers, which shows
     * which textures were drawn.
     */
    private static Set<class_1921> draw(class_1007 r, class_742 player) {
        var rec = new class_4597.Recorder();
        r.method_3936(player, 0, 0, new class_4587(), rec, 0xF000F0);
        return rec.buffers.keySet();
    }

    @Test
    void flagsReachTheClientWhereTheLayerDrawsThemAndTheTorchHidesTheHead() {
        // The effects are applied directly; one server tick syncs the flags, and two client ticks
        // let them take hold there.
        DeepTobaccos.apply(game.player, TobaccoType.GOLD_RUSH);
        DeepTobaccos.apply(game.player, TobaccoType.RAY_OF_LIGHT);
        game.tick(1);
        game.client.field_1690.method_31043(class_5498.field_26665);
        game.clientTick(2);
        var cp = game.clientPlayer;
        assertEquals(DeepPlayer.GOLD | DeepPlayer.TORCH, ((DeepPlayer) cp).hookah$deepFlags());
        // A client particle above eye height shows the torch burning over the head.
        assertTrue(game.clientWorld.particles.stream().anyMatch(q -> q.type() == class_2398.field_11240 && q.y() > cp.method_23320()));

        // A player renderer built with its feature layers, with false passed for the model
        // variant.
        var r = (class_1007) new class_5617.class_5618(new class_5599()).<class_742>renderer(class_1299.PLAYER, c -> new class_1007(c, false));
        class_2960 skin = cp.method_3117(), tip = new class_2960("hookah", "textures/entity/torch_tip.png");
        // The skin in two layer kinds, the gold block texture over it, and the torch tip in both
        // kinds.
        assertEquals(Set.of(class_1921.method_23578(skin), class_1921.method_23580(skin),
                class_1921.method_23580(new class_2960("textures/block/gold_block.png")),
                class_1921.method_23578(tip), class_1921.method_23580(tip)), draw(r, cp));
        var model = r.method_4038();
        // With the torch on, the head and hat parts are hidden and the head is not drawn; in
        // spectator mode both show again.
        assertFalse(model.field_3398.field_3665 || model.field_3394.field_3665);
        assertTrue(model.field_3398.draws.isEmpty());
        cp.spectator = true;
        draw(r, cp);
        assertTrue(model.field_3398.field_3665 && model.field_3394.field_3665);
        cp.spectator = false;

        // After both effects are removed and two others applied, the gold and torch layers are
        // gone and soot and bat wings are drawn over the skin.
        game.player.method_6016(HookahMod.GOLD_RUSH);
        game.player.method_6016(HookahMod.RAY_OF_LIGHT);
        DeepTobaccos.apply(game.player, TobaccoType.LOST_MINER);
        DeepTobaccos.apply(game.player, TobaccoType.FLYING_DEATH);
        game.tick(1);
        game.clientTick(1);
        assertEquals(Set.of(class_1921.method_23578(skin), class_1921.method_23580(new class_2960("hookah", "textures/entity/soot.png")),
                class_1921.method_23578(new class_2960("hookah", "textures/entity/bat_wings.png"))), draw(r, cp));
    }

    @Test
    void sootSettlesOnBlocksWebsFallThroughAndTheCrosshairOpens() {
        // Stone at the origin for the particles to fall onto.
        game.clientWorld.method_8652(class_2338.field_10980, class_2246.field_10340.method_9564(), 3);
        var pm = game.client.field_1713;
        // Soot and web start at y 1.2 falling 0.3 a tick, so they reach the stone's top at y 1
        // within the first tick; the crosshair has no motion.
        var soot = (class_3940) pm.method_3056(HookahMod.SOOT_PARTICLE, 0.5, 1.2, 0.5, 0, -0.3, 0);
        var web = (class_3940) pm.method_3056(HookahMod.WEB_PARTICLE, 0.5, 1.2, 0.5, 0, -0.3, 0);
        var cross = (class_3940) pm.method_3056(HookahMod.CROSSHAIR_PARTICLE, 0.5, 1.2, 0.5, 0, 0, 0);
        float sootSize = soot.field_17867, crossSize = cross.field_17867;
        game.clientTick(5);
        // After five ticks the soot has settled without changing size, the web's checked value has
        // dropped below 1, and the crosshair has grown.
        assertTrue(soot.field_3845);
        assertTrue(web.field_3854 < 1);
        assertEquals(sootSize, soot.field_17867);
        assertTrue(cross.field_17867 > crossSize);
    }
}
