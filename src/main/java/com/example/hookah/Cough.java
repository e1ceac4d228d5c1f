/*
 * Tracks coughing fits per player and plays each one out over FIT ticks of a server tick. A call
 * to mark starts a counter for a player. On the first tick, tick applies the cough effect and
 * sound; at tick 20 it plays a shorter sound, and every fourth tick it emits a black smoke burst
 * before dropping the entry. Exhale.start calls mark for a dry hookah or an overly long drag.
 */
package com.example.hookah;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.server.MinecraftServer;

/** Cough fits: a dry hookah, a too-long drag or thick smoke make a player cough. */
public final class Cough {
    private Cough() {}

    /** Ticks one fit lasts. */
    private static final int FIT = 30;

    /** Player UUID → ticks of the fit gone by. */
    private static final Map<UUID, int[]> DUE = new HashMap<>();

    /** Marks the player due to cough; a fit already running goes on. */
    public static void mark(class_1657 player) {
        // putIfAbsent keeps the running counter, so a second mark does not restart the fit; once
        // the entry is removed, a new mark starts a fresh one.
        DUE.putIfAbsent(player.method_5667(), new int[] {0});
    }

    public static void tick(MinecraftServer server) {
        var it = DUE.entrySet().iterator();
        while (it.hasNext()) {
            var e = it.next();
            class_3222 p = server.method_3760().method_14602(e.getKey());
            // Reads the age before incrementing it, so the first tick sees 0. The entry is dropped
            // on the tick its age reaches 30, after ages 0 to 29 have played, or at once if the
            // player is not online.
            int age = e.getValue()[0]++;
            if (p == null || age >= FIT) {
                it.remove();
                continue;
            }
            class_3218 w = p.method_51469();
            if (age == 0) {
                p.method_6092(new class_1293(HookahMod.COUGH, 60, 0));
                sound(p, HookahMod.COUGH_SOUND);
            } else if (age == 20) {
                sound(p, HookahMod.COUGH_SHORT_SOUND);
            }
            // Ages 0, 4, up to 28 give eight bursts of three particles, pushed along the
            // horizontal look direction.
            if (age % 4 == 0) {
                class_243 o = Exhale.mouth(p), look = p.method_5720();
                w.method_14199(HookahMod.SMOKE_BLACK, o.field_1352, o.field_1351, o.field_1350, 3,
                        look.field_1352 * 0.2, 0.05, look.field_1350 * 0.2, 0.03);
            }
        }
    }

    private static void sound(class_3222 p, class_3414 s) {
        // Pitch varies from 0.9 to 1.1 for each sound; passing a null player excludes no one from
        // hearing it.
        p.method_51469().method_43128(null, p.method_23317(), p.method_23320(), p.method_23321(), s,
                class_3419.field_15248, 0.8f, 0.9f + p.method_51469().field_9229.method_43057() * 0.2f);
    }
}
