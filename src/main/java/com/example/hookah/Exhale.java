package com.example.hookah;

import com.example.hookah.deep.DeepTobaccos;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_2394;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/** Exhales started by a hose release, each run over the next ticks on the server. */
public final class Exhale {
    private Exhale() {}

    /** A drag this long exhales at full strength. */
    private static final int FULL_DRAG = 60;
    /** A drag longer than this makes the player cough. */
    private static final int LONG_DRAG = 100;

    /** One running exhale: its tobacco, fade stage, dry or not, strength, length and age. */
    private static final class Run {
        final TobaccoType type;
        final int fade, length;
        final boolean dry;
        final float amp;
        int age;

        Run(TobaccoType type, int fade, boolean dry, float amp) {
            this.type = type;
            this.fade = fade;
            this.dry = dry;
            this.amp = amp;
            // amp 0.5 gives 10 + 15 = 25 ticks; a full-strength exhale lasts 40.
            this.length = 10 + Math.round(30 * amp);
        }
    }

    /** Player UUID → the exhale running for that player. */
    private static final Map<UUID, Run> RUNS = new HashMap<>();

    /** A hose release: exhales what the drag took from the hookah; no tobacco or no fire gives no smoke. */
    public static void start(class_1657 player, HookahBlockEntity hookah, int dragTicks) {
        // Returns before recording anything, so an unlit or empty hookah gives neither smoke nor a
        // cough.
        if (!hookah.isLit() || hookah.tobaccoUnits() <= 0) return;
        boolean dry = !hookah.hasWater();
        // A new exhale replaces the player's running one.
        RUNS.put(player.method_5667(), new Run(hookah.tobaccoType(),
                TobaccoType.fadeLevel(hookah.tobaccoUnits()), dry, Math.min(1f, dragTicks / (float) FULL_DRAG)));
        // A dry hookah or a drag over 100 ticks still smokes, and also coughs.
        if (dry || dragTicks > LONG_DRAG) Cough.mark(player);
    }

    /** The tobacco the player is exhaling now, or null. */
    static TobaccoType exhaling(UUID player) {
        Run r = RUNS.get(player);
        return r == null ? null : r.type;
    }

    public static void tick(MinecraftServer server) {
        var it = RUNS.entrySet().iterator();
        while (it.hasNext()) {
            var e = it.next();
            Run r = e.getValue();
            class_3222 p = server.method_3760().method_14602(e.getKey());
            // A player who left or died is dropped without the smoke settling.
            if (p == null || !p.method_5805()) {
                it.remove();
                continue;
            }
            // Tobacco effects apply once, on the first tick; exhaleTick runs every tick.
            if (r.age == 0) {
                DeepTobaccos.onExhale(p, r.type, r.amp);
                TobaccoEffects.apply(p, r.type, r.amp);
            }
            DeepTobaccos.exhaleTick(p, r.type, r.amp);
            class_3218 w = p.method_51469();
            class_2394 smoke = r.dry ? HookahMod.SMOKE_BLACK
                    : r.fade == 0 ? r.type.particle() : HookahMod.SMOKE_FADED.get(r.type)[r.fade - 1];
            class_243 look = p.method_5720(), o = mouth(p);
            // One to three particles a tick: amp 0 gives 1, amp 0.5 gives 2, amp 1 gives 3.
            for (int i = 1 + Math.round(2 * r.amp); i > 0; i--) {
                // With a count of 0 the three offsets act as the particle's direction and the last
                // value as its speed.
                w.method_14199(smoke, o.field_1352, o.field_1351, o.field_1350, 0,
                        look.field_1352 + (w.field_9229.method_43058() - 0.5) * 0.3,
                        look.field_1351 + 0.05 + (w.field_9229.method_43058() - 0.5) * 0.3,
                        look.field_1350 + (w.field_9229.method_43058() - 0.5) * 0.3,
                        0.04 + w.field_9229.method_43058() * 0.04);
            }
            if (++r.age >= r.length) {
                // the breath's smoke settles a little in front of the face
                SmokeField.add(w, o.method_1019(look.method_1021(1.5)), r.type);
                it.remove();
            }
        }
    }

    /** Where smoke comes out: a little in front of and below the eye. */
    static class_243 mouth(class_1657 p) {
        // 0.35 along the look direction, then 0.12 down.
        return p.method_33571().method_1019(p.method_5720().method_1021(0.35)).method_1031(0, -0.12, 0);
    }
}
