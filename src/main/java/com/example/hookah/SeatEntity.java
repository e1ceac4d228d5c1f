/*
 * Seats a player on a stairs block they use with an empty main hand, by spawning a seat entity
 * there and mounting them on it. init registers the use callback; the seat's tick then removes it
 * on the server once it has no passenger, so each seat lives only as long as someone rides it. The
 * seat saves and loads no data.
 */
package com.example.hookah;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2510;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2604;

/** The invisible seat of a lounge sofa; it goes as soon as nobody sits on it. */
public class SeatEntity extends class_1297 {
    public SeatEntity(class_1299<? extends SeatEntity> type, class_1937 world) {
        super(type, world);
        method_5875(true);
    }

    /** Using a sofa (stairs) with an empty main hand seats the player on it. */
    public static void init() {
        UseBlockCallback.EVENT.register((player, world, hand, hit) -> {
            // Any failed check passes the event on, so other handlers and the block's normal use
            // still run.
            if (hand != class_1268.field_5808 || player.method_21823() || player.method_7325()
                    || player.method_5765() || !player.method_6047().method_7960()) return class_1269.field_5811;
            class_2338 pos = hit.method_17777();
            if (!(world.method_8320(pos).method_26204() instanceof class_2510)) return class_1269.field_5811;
            if (!world.field_9236) {
                SeatEntity seat = new SeatEntity(HookahMod.SEAT, world);
                // The +0.5 offsets centre the seat on x and z; +0.35 sets it a little above the
                // block's bottom.
                seat.method_5808(pos.method_10263() + 0.5, pos.method_10264() + 0.35, pos.method_10260() + 0.5, 0, 0);
                world.method_8649(seat);
                player.method_5804(seat);
            }
            // The client returns success too, without spawning, so both sides treat the use as
            // handled.
            return class_1269.method_29236(world.field_9236);
        });
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Only the server removes seats; a seat left without a rider is discarded on its next
        // tick.
        if (!method_37908().field_9236 && !method_5782()) method_31472();
    }

    @Override
    public void method_5693() {}

    @Override
    public void method_5749(class_2487 tag) {}

    @Override
    public void method_5652(class_2487 tag) {}

    @Override
    public class_2596<class_2602> method_18002() {
        // Lets the client spawn its copy of the seat.
        return new class_2604(this);
    }
}
