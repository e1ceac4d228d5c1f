/*
 * Drives the client side through the Game harness: a frame is recorded into a Recorder whose
 * buffers, draws and fills the tests inspect, and clientTick advances the client alone. The hose
 * is checked against HoseGeometry's port and hand points in both camera modes and over a hole. The
 * other tests cover render layers and tint colours, the haze wash and fog, hallucination sounds,
 * cough and dizzy shakes, the drag gauge and smoke-ring prompt, and the particle providers. Where
 * a test needs block states or the held hose on the client, it copies them from the server by
 * hand.
 */
package com.example.hookah.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.hookah.HookahBlock;
import com.example.hookah.HookahMod;
import com.example.hookah.HookahStyle;
import com.example.hookah.HoseGeometry;
import com.example.hookah.TobaccoType;
import com.mojang.blaze3d.systems.RenderSystem;
import java.util.List;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2394;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_322;
import net.minecraft.class_3940;
import net.minecraft.class_332;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5272;
import net.minecraft.class_5498;
import net.minecraft.class_703;
import net.minecraft.class_7923;
import net.minecraft.class_746;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Game;

/** Job 14: the hose drawn to the hand, block layers and tint, the haze, the HUDs and effects, the particles. */
class ClientVisualsTest {
    private static final class_2338 POS = new class_2338(0, 0, 2);
    /**
     * JUnit makes a new instance for each test, so each test gets its own game, and the server is
     * stopped after each one.
     */
    private final Game game = new Game();
    private final class_746 me = game.clientPlayer;

    @AfterEach
    void stop() {
        game.server.stop();
    }

    /**
     * Records one frame and returns the vertices written to the buffer for the style's hose
     * texture; with no such buffer the list is empty, which is how an undrawn hose shows.
     */
    private List<class_4588.Vertex> hose(HookahStyle style) {
        class_4597.Recorder rec = new class_4597.Recorder();
        game.frame(rec, 0);
        class_4588.Recorder buf = rec.buffers.get(class_1921.method_23578(style.hoseTexture));
        return buf == null ? List.of() : buf.vertices;
    }

    /**
     * Shortest distance from p to any vertex; an empty list gives 99, so a missing hose fails
     * every closeness check.
     */
    private static double nearest(List<class_4588.Vertex> vs, class_243 p) {
        return vs.stream().mapToDouble(v -> p.method_1022(new class_243(v.x(), v.y(), v.z()))).min().orElse(99);
    }

    /**
     * Fills of exactly this ARGB colour in a newly recorded frame; alpha is the top byte, so a
     * wash half faded in has a different colour value from a full one.
     */
    private List<class_332.Fill> fills(int color) {
        return game.frame(new class_4597.Recorder(), 0).drawn(class_332.Fill.class).stream().filter(f -> f.color() == color).toList();
    }

    @Test
    void aHeldHoseHangsFromItsPortToTheHandAboveTheGround() {
        // Stone under a 7 by 8 area at y -1 in both worlds, so the hose has ground beneath it on
        // either side.
        for (int x = -3; x <= 3; x++)
            for (int z = -3; z <= 4; z++) {
                game.world.method_8652(new class_2338(x, -1, z), class_2246.field_10340.method_9564(), 3);
                game.clientWorld.method_8652(new class_2338(x, -1, z), class_2246.field_10340.method_9564(), 3);
            }
        game.player.method_6122(class_1268.field_5808, new class_1799(HookahMod.HOOKAH_ORIENTAL_ITEM));
        // Placing the hookah and then using its top face leaves a hose in the server player's
        // hand, which is copied to the client player below.
        game.place(game.player, POS);
        game.useBlock(game.player, POS, class_2350.field_11036);
        // The hookah and the block above it are copied into the client world, where the renderer
        // reads them.
        for (class_2338 p : List.of(POS, POS.method_10084())) game.clientWorld.method_8652(p, game.world.method_8320(p), 3);
        class_1799 held = game.player.method_6047().method_7972();
        me.method_6122(class_1268.field_5808, held);
        HookahStyle style = HookahStyle.ORIENTAL;
        assertEquals(0.3f, class_5272.PROVIDERS.get(HookahMod.HOSE).get(new class_2960("hookah", "style"))
                .unclampedCall(held, game.clientWorld, me, 0)); // ORIENTAL's ordinal 3 / 10
        class_243 port = HoseGeometry.port(POS, game.clientWorld.method_8320(POS).method_11654(HookahBlock.FACING), style, 0);

        // In first person the hose must run from the port to the first-person hand point and must
        // not pass near the third-person hand point.
        List<class_4588.Vertex> firstPerson = hose(style);
        assertTrue(nearest(firstPerson, port) < 0.12);
        assertTrue(nearest(firstPerson, HoseGeometry.firstPersonHand(me, 0)) < 0.12);
        assertTrue(nearest(firstPerson, HoseGeometry.hand(me, 0)) > 0.12);

        // After this option change, the same hose must end at the third-person hand instead.
        game.client.field_1690.method_31043(class_5498.field_26665);
        List<class_4588.Vertex> thirdPerson = hose(style);
        class_243 hand = HoseGeometry.hand(me, 0);
        assertTrue(nearest(thirdPerson, hand) < 0.12);
        assertTrue(nearest(thirdPerson, HoseGeometry.firstPersonHand(me, 0)) > 0.12);
        // The lowest vertex must be between 0 and 0.05: the sag touches the stone top at y 0
        // without sinking through it.
        double lowest = thirdPerson.stream().mapToDouble(class_4588.Vertex::y).min().orElseThrow();
        assertTrue(lowest >= 0 && lowest < 0.05, "rests on the floor, not in it: " + lowest); // sags from ends 0.8+ up
        for (int x = -1; x <= 0; x++) { // a hole under the middle, one block deep
            game.clientWorld.method_8652(new class_2338(x, -1, 1), class_2246.field_10124.method_9564(), 3);
            game.clientWorld.method_8652(new class_2338(x, -2, 1), class_2246.field_10340.method_9564(), 3);
        }
        lowest = hose(style).stream().mapToDouble(class_4588.Vertex::y).min().orElseThrow();
        // With air under the middle and stone one block further down, the hose dips below y 0 but
        // stays between -0.3 and -0.6, above the hole's stone at -1.
        assertTrue(lowest < -0.3 && lowest > -0.6, "hangs into the hole by its own sag: " + lowest);

        game.clientWorld.method_8652(POS, class_2246.field_10124.method_9564(), 3);
        // Once the client's hookah is gone, no hose is drawn even though one is still held.
        assertTrue(hose(style).isEmpty());
    }

    @Test
    void blocksGetTheirLayersAndHookahsTheirTobaccoTint() {
        // Layers registered through the Fabric layer map; a block with no entry, such as the
        // hookah block, keeps the default layer.
        var layers = BlockRenderLayerMap.INSTANCE.layers;
        assertEquals(class_1921.method_23583(), layers.get(HookahMod.HOOKAH_HEART));
        assertEquals(class_1921.method_23583(), layers.get(HookahMod.HOOKAH_CRYSTAL));
        assertEquals(class_1921.method_23581(), layers.get(HookahMod.TOBACCO_PLANT));
        assertEquals(class_1921.method_23581(), layers.get(HookahMod.COAL_HEATER));
        assertNull(layers.get(HookahMod.HOOKAH_BLOCK));

        class_322 tint = ColorProviderRegistry.BLOCK.get(HookahMod.HOOKAH_SKULL);
        class_2680 state = HookahMod.HOOKAH_SKULL.method_9564();
        // CITRUS tints white on both tint indexes, 0 and 1.
        for (int i = 0; i < 2; i++)
            assertEquals(0xFFFFFFFF, tint.getColor(state.method_11657(HookahBlock.TOBACCO, TobaccoType.CITRUS), game.clientWorld, POS, i));
        // FLYING_DEATH takes a separate colour on each index; for GOLD_RUSH below, red works out
        // as 255 × 0.72 × 1.1 ≈ 201.96, which matches the expected 0xCA (202).
        class_2680 twoTone = state.method_11657(HookahBlock.TOBACCO, TobaccoType.FLYING_DEATH);
        assertEquals(0x7A2FB8, tint.getColor(twoTone, game.clientWorld, POS, 1));
        assertEquals(0x1E1E22, tint.getColor(twoTone, game.clientWorld, POS, 0)); // 0x1B1B1F lightened by 1.1
        // 0xFFC524 darkened by 0.72, then lightened by 1.1
        assertEquals(0xCA9C1D, tint.getColor(state.method_11657(HookahBlock.TOBACCO, TobaccoType.GOLD_RUSH), game.clientWorld, POS, 0));
    }

    @Test
    void underAHazeTheHudIsWashedInItsColourAndTheFogClosesIn() {
        // The wash colour is the tobacco's rgb with an alpha byte on top; full strength is alpha
        // 51, so halfway is 26 (25.5 rounded up).
        int citrus = TobaccoType.CITRUS.rgb();
        assertTrue(game.frame(new class_4597.Recorder(), 0).drawn.isEmpty());
        // 192 is the fog end with no haze; the haze pulls it in to 12 from its very first frame,
        // with the start at 0.
        assertEquals(192, RenderSystem.getShaderFogEnd());
        me.method_6092(new class_1293(TobaccoType.CITRUS.hazeEffect(), 100));
        assertTrue(game.frame(new class_4597.Recorder(), 0).drawn.isEmpty()); // nothing at its first tick
        assertEquals(12, RenderSystem.getShaderFogEnd());
        assertEquals(0, RenderSystem.getShaderFogStart());
        game.clientTick(3);
        class_332.Fill wash = fills(26 << 24 | citrus).get(0); // half in after 3 of 6 ticks
        // The wash covers the whole screen, which the harness records as 427 by 240.
        assertEquals(List.of(0, 0, 427, 240), List.of(wash.x1(), wash.y1(), wash.x2(), wash.y2()));
        // 50 ticks in, the wash is at its full alpha of 51.
        game.clientTick(47);
        assertEquals(1, fills(51 << 24 | citrus).size());
        // With this option set, the frame draws nothing at all, the wash included; clearing it
        // brings the wash back.
        game.client.field_1690.field_1842 = true;
        assertTrue(game.frame(new class_4597.Recorder(), 0).drawn.isEmpty());
        game.client.field_1690.field_1842 = false;
        // At tick 93 of 100 the wash is fading: 7 of the last 14 ticks left gives 51 × 7/14 ≈ 26.
        game.clientTick(43);
        assertEquals(1, fills(26 << 24 | citrus).size()); // half out with 7 of 14 ticks left
        game.clientTick(7);
        // At tick 100 the effect ends, the wash is gone and the fog end returns to 192.
        assertTrue(game.frame(new class_4597.Recorder(), 0).drawn.isEmpty());
        assertEquals(192, RenderSystem.getShaderFogEnd());
    }

    @Test
    void scaresShakesGaugeAndRingPromptShowOnlyWhileTheirConditionHolds() {
        // 100 ticks with no effect must play no sound.
        game.clientTick(100);
        assertTrue(game.clientWorld.sounds.isEmpty());
        me.method_6092(new class_1293(HookahMod.HALLUCINATION, 1000));
        // The first scare plays on the 40th tick of the effect, not the 39th, and must be one of
        // the listed scare sounds.
        game.clientTick(39);
        assertTrue(game.clientWorld.sounds.isEmpty());
        game.clientTick(1);
        assertEquals(1, game.clientWorld.sounds.size());
        assertTrue(List.of(HookahMod.HALLUCINATION_SCARES).contains(game.clientWorld.sounds.get(0).sound()));
        // Removing the effect stops further scares: the count stays at 1 for 300 ticks.
        me.method_6016(HookahMod.HALLUCINATION);
        game.clientTick(300);
        assertEquals(1, game.clientWorld.sounds.size());

        // Angles before the shakes; once the cough ends, yaw and pitch must be exactly these
        // again.
        float yaw = me.method_36454(), pitch = me.method_36455();
        me.method_6092(new class_1293(HookahMod.COUGH, 40));
        float most = 0;
        // The largest yaw offset seen over the cough's 40 ticks must be above 1 and at most 2
        // degrees.
        for (int i = 0; i < 40; i++) {
            game.clientTick(1);
            most = Math.max(most, Math.abs(me.method_36454() - yaw));
        }
        assertTrue(most > 1 && most <= 2, "cough shakes up to 2 degrees: " + most);
        assertEquals(yaw, me.method_36454());
        assertEquals(pitch, me.method_36455());
        // Dizziness is measured against the same starting yaw and must stay within 1 degree.
        me.method_6092(new class_1293(HookahMod.DIZZY, 40));
        most = 0;
        for (int i = 0; i < 39; i++) {
            game.clientTick(1);
            most = Math.max(most, Math.abs(me.method_36454() - yaw));
        }
        assertTrue(most > 0 && most <= 1, "dizziness shakes up to 1 degree: " + most);

        // a drag: the gauge fills green to full strength then red, and the ring prompt follows for its exhale
        me.method_6122(class_1268.field_5808, new class_1799(HookahMod.HOSE));
        me.method_6019(class_1268.field_5808);
        game.clientTick(30);
        assertEquals(24, fills(0xFF7FD860).get(0).x2() - fills(0xFF7FD860).get(0).x1()); // 30 of 100 ticks, 80 wide
        // Past full strength the fill turns red and keeps growing with the drag: 70 ticks give 70
        // × 80 / 100 = 56, and no text is drawn while breathing in.
        game.clientTick(40);
        assertTrue(fills(0xFF7FD860).isEmpty());
        assertEquals(56, fills(0xFFE0503A).get(0).x2() - fills(0xFFE0503A).get(0).x1());
        assertTrue(game.frame(new class_4597.Recorder(), 0).drawn(class_332.Text.class).isEmpty());
        // Releasing ends the drag, and the gauge fills disappear at once.
        game.release(me);
        assertTrue(fills(0xFFE0503A).isEmpty());
        game.clientTick(40); // 10 + 30 ticks for a drag of 60 or more
        // The prompt is the hud.hookah.smoke_ring key with the bound key's name as its argument,
        // as the harness records text; one tick later it is gone.
        assertEquals("hud.hookah.smoke_ring[key.keyboard.r]",
                game.frame(new class_4597.Recorder(), 0).drawn(class_332.Text.class).get(0).text());
        game.clientTick(1);
        assertTrue(game.frame(new class_4597.Recorder(), 0).drawn.isEmpty());
    }

    @Test
    void everyParticleHasAProviderAndSmokeTakesItsTobaccosColour() {
        var pm = game.client.field_1713;
        // Every particle type registered under the hookah namespace must get a particle from the
        // manager; a type without a provider fails with its id as the message.
        for (class_2960 id : class_7923.field_41180.method_10235())
            if (id.method_12836().equals("hookah"))
                assertNotNull(pm.method_3056((class_2394) class_7923.field_41180.method_10223(id), 0, 5, 0, 0, 0, 0), id.toString());

        int rgb = TobaccoType.CITRUS.rgb();
        // Plain smoke takes its channels from the tobacco's rgb over 255: one channel is the low
        // byte, and another is checked at 1.
        class_703 pure = pm.method_3056(TobaccoType.CITRUS.particle(), 0, 5, 0, 0, 0, 0);
        assertEquals((rgb & 0xFF) / 255f, pure.field_3859);
        assertEquals(1f, pure.field_3861);
        float blue = pure.field_3859;
        // Each faded stage of CITRUS smoke must raise the low-byte channel, reaching 1 after the
        // last stage, so the stages move toward white.
        for (var stage : HookahMod.SMOKE_FADED.get(TobaccoType.CITRUS)) {
            class_703 p = pm.method_3056(stage, 0, 5, 0, 0, 0, 0);
            assertTrue(p.field_3859 > blue, "whiter by stage");
            blue = p.field_3859;
        }
        assertEquals(1f, blue, 1e-6f);
        // Black smoke keeps the checked channel below 0.15.
        assertTrue(pm.method_3056(HookahMod.SMOKE_BLACK, 0, 5, 0, 0, 0, 0).field_3861 < 0.15f);

        // The particle list is emptied so the final check sees only the two rings.
        pm.particles.clear();
        class_3940 ring = (class_3940) pm.method_3056(HookahMod.SMOKE_RING.get(TobaccoType.GRAPE), 0, 5, 0, 0.1, 0, 0);
        class_3940 big = (class_3940) pm.method_3056(HookahMod.SMOKE_RING_BIG.get(TobaccoType.GRAPE), 0, 5, 0, 0.1, 0, 0);
        // The ring's colour follows the rgb's top byte over 255.
        assertEquals((TobaccoType.GRAPE.rgb() >> 16) / 255f, ring.field_3861);
        float size = ring.method_18132(0), alpha = ring.field_3841;
        assertTrue(big.method_18132(0) > size);
        // After 20 ticks the small ring is larger and more transparent than at spawn.
        game.clientTick(20);
        assertTrue(ring.method_18132(0) > size && ring.field_3841 < alpha, "wider and fainter");
        // By tick 41 the small ring has expired, while the big one is still alive and not fully
        // transparent, so the big ring outlasts it.
        game.clientTick(21);
        assertEquals(List.of(big), pm.particles);
        assertNotEquals(0, big.field_3841);
    }
}
