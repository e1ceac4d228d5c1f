package com.example.hookah.client;

import com.example.hookah.HookahMod;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_310;
import net.minecraft.class_5819;
import net.minecraft.class_746;

/** Shakes the view while COUGH (hard) or DIZZY (softer) lasts: a small jolt each tick, taken back the next. */
@Environment(EnvType.CLIENT)
public final class ScreenShakeClient {
    /**
     * The jolt applied last tick, kept so the next tick can take it back; both are 0 while no
     * shake runs.
     */
    private static float yaw, pitch;

    private ScreenShakeClient() {}

    public static void init() {
        ClientTickEvents.END_CLIENT_TICK.register(ScreenShakeClient::tick);
    }

    private static void tick(class_310 mc) {
        class_746 p = mc.field_1724;
        if (p == null) return;
        // undo last tick's jolt so the view does not drift
        p.method_36456(p.method_36454() - yaw);
        p.method_36457(p.method_36455() - pitch);
        // COUGH wins over DIZZY: up to 2 degrees either way, else 1, else nothing.
        float degrees = p.method_6059(HookahMod.COUGH) ? 2.0F : p.method_6059(HookahMod.DIZZY) ? 1.0F : 0.0F;
        class_5819 r = p.method_6051();
        // Spread evenly around zero: at 2 degrees a draw of 0.75 gives (0.75 - 0.5) * 2 * 2 = +1
        // degree.
        yaw = degrees == 0 ? 0 : (r.method_43057() - 0.5F) * 2 * degrees;
        pitch = degrees == 0 ? 0 : (r.method_43057() - 0.5F) * 2 * degrees;
        p.method_36456(p.method_36454() + yaw);
        p.method_36457(p.method_36455() + pitch);
    }
}
