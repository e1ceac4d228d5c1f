package com.example.hookah.deep;

import com.example.hookah.HookahMod;
import com.example.hookah.TobaccoType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2388;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_3612;
import net.minecraft.class_5321;
import net.minecraft.class_6089;
import net.minecraft.class_8103;
import net.minecraft.class_8111;
import net.minecraft.server.MinecraftServer;

/**
 * Server-side behaviour of the deep tobacco effects.
 */
public final class DeepTobaccos {
    private DeepTobaccos() {}

    /** Effect duration: 60 seconds. */
    public static final int TICKS = 20 * 60;

    /**
     * Gives the effect for a deep tobacco. Returns false when the type has no deep effect.
     */
    public static boolean apply(class_3222 p, TobaccoType t) {
        class_1291 e = switch (t) {
            case SPIDER_HIGH -> HookahMod.SPIDER_HIGH;
            case GOLD_RUSH   -> HookahMod.GOLD_RUSH;
            case BONE_JOY    -> HookahMod.BONE_JOY;
            case RAY_OF_LIGHT -> HookahMod.RAY_OF_LIGHT;
            case FLYING_DEATH -> HookahMod.FLYING_DEATH;
            case LOST_MINER   -> HookahMod.LOST_MINER;
            default          -> null;
        };
        if (e == null) return false;
        // Re-applying replaces the effect at the full duration, amplifier 0.
        p.method_6092(new class_1293(e, TICKS, 0));
        if (t == TobaccoType.LOST_MINER) {
            // Lost Miner also gives two vanilla effects for the same duration, the first at
            // amplifier 3 (level 4).
            p.method_6092(new class_1293(class_1294.field_5917, TICKS, 3));
            p.method_6092(new class_1293(class_1294.field_5918, TICKS, 0));
        }
        return true;
    }

    /** Fraction of a hit that still lands under Gold Rush. */
    public static final float GOLD_DAMAGE_LEFT = 0.30f;

    /** How long a Bone Joy arrow flies straight. */
    private static final int STRAIGHT_ARROW_TICKS = 200;

    /** Once per exhale: coin sound for Gold Rush, bat waves for Flying Death. */
    public static void onExhale(class_3222 p, TobaccoType t, float amp) {
        var w = p.method_51469();
        if (t == TobaccoType.GOLD_RUSH) {
            w.method_43128(null, p.method_23317(), p.method_23320(), p.method_23321(), HookahMod.COINS_SOUND,
                    class_3419.field_15248, 0.6f + 0.4f * amp, 0.9f + w.field_9229.method_43057() * 0.2f);
        } else if (t == TobaccoType.FLYING_DEATH) {
            // Restarts the wave schedule: the first wave fires on the next server tick, three
            // waves in all.
            BATS.put(p.method_5667(), new int[] {0, 3});
        }
    }

    /** Player UUID → {ticks till next wave, waves left}. */
    private static final Map<UUID, int[]> BATS = new HashMap<>();

    /** Per exhale tick: throws the flavour's particle out of the mouth. */
    public static void exhaleTick(class_3222 p, TobaccoType t, float amp) {
        class_2394 part;
        float chance;
        switch (t) {
            case SPIDER_HIGH -> { part = HookahMod.WEB_PARTICLE;     chance = 0.45f; }
            case BONE_JOY    -> { part = HookahMod.CROSSHAIR_PARTICLE; chance = 0.30f; }
            case LOST_MINER  -> { part = HookahMod.SOOT_PARTICLE;     chance = 1.00f; }
            default -> { return; }
        }
        var w = p.method_51469();
        var r = w.field_9229;
        int n = (t == TobaccoType.LOST_MINER) ? 2 : 1;
        for (int i = 0; i < n; i++) {
            // Chance per particle scales with amp but is floored at 0.3 of the base, so weak
            // exhales still show something; Lost Miner's 1.0 base means certain at full amp.
            if (r.method_43057() > chance * Math.max(0.3f, amp)) continue;
            var look = p.method_5720();
            var o = mouth(p);
            var v = new class_243(
                            look.field_1352 + (r.method_43058() - 0.5) * 0.4,
                            look.field_1351 + (r.method_43058() - 0.5) * 0.4 + 0.03,
                            look.field_1350 + (r.method_43058() - 0.5) * 0.4)
                    .method_1029();
            w.method_14199(part, o.field_1352, o.field_1351, o.field_1350, 0,
                    v.field_1352, v.field_1351, v.field_1350, 0.06 + r.method_43058() * 0.08);
        }
    }

    /** Where smoke comes out: a little in front of and below the eye. */
    private static class_243 mouth(class_1657 p) {
        return p.method_33571().method_1019(p.method_5720().method_1021(0.35))
                .method_1031(0, -0.12, 0);
    }

    /** A placed Ray of Light head light. */
    private record Spot(class_5321<class_1937> world, class_2338 pos) {}

    /** A Bone Joy arrow flying straight until {@code until}. */
    private record Flight(class_5321<class_1937> world, long until) {}

    private static final Map<UUID, Spot> LIGHTS = new HashMap<>();
    private static final Map<UUID, class_243> lastPos = new HashMap<>();
    private static final Map<UUID, Flight> STRAIGHT = new HashMap<>();

    public static void tick(MinecraftServer server) {
        // Flying Death exhale: three bat waves, six ticks apart.
        if (!BATS.isEmpty()) {
            var it = BATS.entrySet().iterator();
            while (it.hasNext()) {
                var e = it.next();
                var p = server.method_3760().method_14602(e.getKey());
                var s = e.getValue();
                if (p == null) { it.remove(); continue; }
                // Counts down between waves; zero triggers a wave and the counter is reset to 6
                // below.
                if (--s[0] > 0) continue;
                var look = p.method_5720();
                var o = mouth(p);
                // Waves go left, right, then up: side offset -0.9, 0.9 and 0 for s[1] = 3, 2, 1,
                // the last also tilted higher.
                double side = (s[1] == 3 ? -0.9 : s[1] == 2 ? 0.9 : 0.0);
                // Horizontal perpendicular to the look direction, used to push the first two waves
                // sideways.
                var v = new class_243(-look.field_1350, 0, look.field_1352).method_1029();
                var d = look.method_1019(v.method_1021(side))
                        .method_1031(0, s[1] == 1 ? 0.8 : 0.25, 0).method_1029();
                p.method_51469().method_14199(HookahMod.BAT_PARTICLE,
                        o.field_1352, o.field_1351, o.field_1350, 0, d.field_1352, d.field_1351, d.field_1350, 0.22);
                s[0] = 6;
                if (--s[1] <= 0) it.remove();
            }
        }
        for (var p : server.method_3760().method_14571()) {
            // Flags are rebuilt from scratch each tick, so dead players and expired effects clear
            // them.
            byte f = 0;
            if (p.method_5805()) {
                if (p.method_6059(HookahMod.GOLD_RUSH)) f |= DeepPlayer.GOLD;
                if (p.method_6059(HookahMod.LOST_MINER)) f |= DeepPlayer.SOOT;
                if (p.method_6059(HookahMod.RAY_OF_LIGHT)) f |= DeepPlayer.TORCH;
                if (p.method_6059(HookahMod.FLYING_DEATH)) f |= DeepPlayer.BAT;
            }
            ((DeepPlayer) p).hookah$setDeepFlags(f);
            // Runs for every player even without flags so lastPos stays current and the first
            // flagged tick has a previous position.
            footsteps(p, f);
            headLight(p, (f & DeepPlayer.TORCH) != 0);
        }
        if (!STRAIGHT.isEmpty()) {
            var it = STRAIGHT.entrySet().iterator();
            while (it.hasNext()) {
                var e = it.next();
                var w = server.method_3847(e.getValue().world());
                var proj = (w == null) ? null : w.method_14190(e.getKey());
                if (!(proj instanceof class_1665 a) || !a.method_5805() || a.method_7441()) {
                    it.remove(); // gone, stuck, or not loaded
                    continue;
                }
                // Arrows still moving faster than 0.5 blocks per tick when time runs out are
                // removed; slower ones stay, fall again and stop being tracked.
                if (w.method_8510() >= e.getValue().until()) {
                    if (a.method_18798().method_1027() > 0.25) {
                        a.method_31472(); // still fast when its time runs out: remove it
                    } else {
                        a.method_5875(false);
                    }
                    it.remove();
                }
            }
        }
    }

    /** Footstep particles under Gold Rush and Lost Miner. */
    private static void footsteps(class_3222 p, byte f) {
        var now = p.method_19538();
        // Stored before any early return, so the previous position is always one tick old.
        var before = lastPos.put(p.method_5667(), now);
        if ((f & (DeepPlayer.GOLD | DeepPlayer.SOOT)) == 0 || before == null || !p.method_24828()) return;
        double dx = now.field_1352 - before.field_1352, dz = now.field_1350 - before.field_1350;
        // Ignores horizontal movement under 0.04 blocks since the last tick.
        if (dx * dx + dz * dz < 0.04 * 0.04) return; // barely moved
        var w = p.method_51469();
        // Gold particles on about half of qualifying ticks.
        if ((f & DeepPlayer.GOLD) != 0 && w.field_9229.method_43048(2) == 0) {
            w.method_14199(new class_2388(class_2398.field_11206, class_2246.field_10205.method_9564()),
                    p.method_23317(), p.method_23318() + 0.05, p.method_23321(), 2, 0.2, 0.02, 0.2, 0.0);
            w.method_14199(class_2398.field_29642, p.method_23317(), p.method_23318() + 0.1,
                    p.method_23321(), 1, 0.2, 0.05, 0.2, 0.0);
        }
        if ((f & DeepPlayer.SOOT) != 0) {
            w.method_14199(HookahMod.SOOT_PARTICLE, p.method_23317(), p.method_23318() + 0.05, p.method_23321(),
                    2, 0.22, 0.02, 0.22, 0.01);
        }
    }

    /** Ray of Light: put a light block at the head position and move it with the player. */
    private static void headLight(class_3222 p, boolean want) {
        Spot cur = LIGHTS.get(p.method_5667());
        var w = p.method_51469();
        class_2338 pos = want ? class_2338.method_49638(p.method_33571()) : null;
        // Any move of the head block, a world change, or losing the effect removes the old light
        // before a new one is placed.
        if (cur != null && (pos == null || !cur.pos().equals(pos) || cur.world() != w.method_27983())) {
            removeLight(p.method_5682(), cur);
            LIGHTS.remove(p.method_5667());
            cur = null;
        }
        // Light already at the right place, or none wanted.
        if (pos == null || cur != null) return;
        class_2680 atHead = w.method_8320(pos);
        class_2680 put;
        // Only air or a still water source is replaced, so no player-placed block is overwritten.
        if (atHead.method_26215()) {
            put = class_2246.field_31037.method_9564();
        } else if (atHead.method_27852(class_2246.field_10382)
                && w.method_8316(pos).method_15771()) {
            // Head in still water: use a waterlogged light block.
            put = class_2246.field_31037.method_9564()
                    .method_11657(class_6089.field_31188, true);
        } else {
            return; // anything else: leave it alone
        }
        // Level 15 is the brightest light level; flag 3 updates neighbours and notifies clients.
        w.method_8652(pos, put.method_11657(class_6089.field_31187, 15), 3);
        LIGHTS.put(p.method_5667(), new Spot(w.method_27983(), pos));
    }

    private static void removeLight(MinecraftServer server, Spot spot) {
        var w = server.method_3847(spot.world());
        // Unloaded chunks are skipped rather than loaded just to remove the light.
        if (w == null || !w.method_8477(spot.pos())) return;
        var st = w.method_8320(spot.pos());
        if (!st.method_27852(class_2246.field_31037)) return; // replaced by something else: not ours anymore
        // A waterlogged light was placed into water, so removal restores the water source.
        boolean wet = st.method_11654(class_6089.field_31188);
        w.method_8652(spot.pos(), wet
                ? class_3612.field_15910.method_15785().method_15759() // back to water...
                : class_2246.field_10124.method_9564(), 3);            // ...or back to air
    }

    /** Logout cleanup: removes the player's light and tracking state. */
    public static void forget(MinecraftServer server, UUID player) {
        Spot cur = LIGHTS.remove(player);
        if (cur != null) removeLight(server, cur);
        lastPos.remove(player);
        BATS.remove(player);
    }

    /** Server stopping: the in-memory index dies with the server, the blocks don't. */
    public static void clear(MinecraftServer server) {
        // Copied first because removeLight only touches blocks, but the map is cleared after the
        // loop.
        for (Spot s : new ArrayList<>(LIGHTS.values())) removeLight(server, s);
        LIGHTS.clear();
        lastPos.clear();
        BATS.clear();
        STRAIGHT.clear();
    }

    /**
     * Gold Rush: cancels damage of this damage type or from arrows, unless the source is
     * in the bypassing tag.
     */
    public static boolean allowDamage(class_1297 self, class_1282 source) {
        if (!(self instanceof class_1657 p)) return true;
        if (!p.method_6059(HookahMod.GOLD_RUSH)) return true;
        // Counts as a bullet if it is that damage type or the direct source is any arrow-like
        // projectile.
        boolean bullet = source.method_49708(class_8111.field_42321)
                || source.method_5526() instanceof class_1665;
        if (bullet && !source.method_48789(class_8103.field_42242)) return false;
        return true;
    }

    /**
     * Bone Joy: a freshly spawned arrow shot by a high player is turned to the shooter's
     * look direction, loses gravity, and is tracked for {@link #STRAIGHT_ARROW_TICKS}.
     */
    public static void onEntityLoad(class_1297 e, class_3218 level) {
        // Only projectiles that have gravity and are in their first tick, so reloaded or
        // already-straightened arrows are skipped.
        if (!(e instanceof class_1665 a) || a.method_5740() || a.field_6012 > 0) return;
        if (!(a.method_24921() instanceof class_3222 p)) return;
        if (!p.method_6059(HookahMod.BONE_JOY)) return;
        double speed = a.method_18798().method_1033();
        if (speed < 0.05) return; // barely moving: leave it
        // Look direction at full partial tick; scaling by the old speed keeps the draw strength.
        var look = p.method_5828(1.0f);
        a.method_18799(look.method_1021(speed)); // keep the speed, change the direction
        a.method_5875(true); // fly without gravity
        // The end tick is measured in world game time, so it is compared against the same world's
        // time in tick.
        STRAIGHT.put(a.method_5667(), new Flight(level.method_27983(), level.method_8510() + STRAIGHT_ARROW_TICKS));
    }
}
