/*
 * Counts down on each client tick while the player has the hallucination effect, and when the
 * count runs out plays a random scare sound at a random point around them, then restarts the count
 * at a random length. Losing the effect, or having no player or world, resets the count.
 */
package com.example.hookah.client;

import com.example.hookah.HookahMod;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_5819;
import net.minecraft.class_746;

/** Under hallucination a scare sound plays now and then a few blocks away, heard by this player only. */
@Environment(EnvType.CLIENT)
public final class HallucinationClient {
    /** Ticks before the first scare. */
    private static final int FIRST = 40;
    /**
     * Shared countdown across ticks; it resets to FIRST whenever the effect is absent.
     */
    private static int wait = FIRST;

    private HallucinationClient() {}

    public static void init() {
        ClientTickEvents.END_CLIENT_TICK.register(HallucinationClient::tick);
    }

    private static void tick(class_310 mc) {
        class_746 p = mc.field_1724;
        // Resetting here makes the first scare come FIRST ticks after the effect returns.
        if (p == null || mc.field_1687 == null || !p.method_6059(HookahMod.HALLUCINATION)) {
            wait = FIRST;
            return;
        }
        if (--wait > 0) return;
        class_5819 r = p.method_6051();
        // the next one in 3 to 10 seconds
        wait = 60 + r.method_43048(140);
        class_3414 scare = HookahMod.HALLUCINATION_SCARES[r.method_43048(HookahMod.HALLUCINATION_SCARES.length)];
        // A random direction at 3 to 8 blocks, on the player's own height.
        double a = r.method_43058() * Math.PI * 2, d = 3 + r.method_43058() * 5;
        // Pitch varies between 0.8 and 1.2.
        mc.field_1687.method_43128(p, p.method_23317() + Math.cos(a) * d, p.method_23318(),
                p.method_23321() + Math.sin(a) * d, scare, class_3419.field_15256, 1.0F,
                0.8F + r.method_43057() * 0.4F);
    }
}
