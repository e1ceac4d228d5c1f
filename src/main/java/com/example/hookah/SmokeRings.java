package com.example.hookah;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/** Smoke rings the client asks for while its player exhales. */
public final class SmokeRings {
    private SmokeRings() {}

    /** Client to server; payload: one boolean, true for a big ring. */
    public static final class_2960 CHANNEL = new class_2960("hookah", "smoke_ring");
    /** Ticks between two rings of one player. */
    private static final int COOLDOWN = 10;

    /** Player UUID → game time of the last ring. */
    private static final Map<UUID, Long> LAST = new HashMap<>();

    public static void init() {
        // The boolean is read here, while the buffer is valid. The ring itself is made on the
        // server thread.
        ServerPlayNetworking.registerGlobalReceiver(CHANNEL, (server, player, handler, buf, sender) -> {
            boolean big = buf.readBoolean();
            server.execute(() -> ring(player, big));
        });
    }

    private static void ring(class_3222 p, boolean big) {
        // Rings come only while the player is exhaling and only for tobaccos with a ring particle;
        // other requests are dropped.
        TobaccoType t = Exhale.exhaling(p.method_5667());
        class_2400 ring = t == null ? null : (big ? HookahMod.SMOKE_RING_BIG : HookahMod.SMOKE_RING).get(t);
        class_3218 w = p.method_51469();
        Long last = LAST.get(p.method_5667());
        // The last time is stored only when a ring is made. A 10-tick cooldown allows at most two
        // rings a second.
        if (ring == null || last != null && w.method_8510() - last < COOLDOWN) return;
        LAST.put(p.method_5667(), w.method_8510());
        class_243 o = Exhale.mouth(p), look = p.method_5720();
        // Count 0 turns the deltas into a direction: the ring flies along the look vector, big
        // rings slower (0.08 against 0.12).
        w.method_14199(ring, o.field_1352, o.field_1351, o.field_1350, 0,
                look.field_1352, look.field_1351, look.field_1350, big ? 0.08 : 0.12);
    }

    public static void clear() {
        LAST.clear();
    }
}
