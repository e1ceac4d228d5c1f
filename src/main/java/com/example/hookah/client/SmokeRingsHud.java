package com.example.hookah.client;

import com.example.hookah.HookahMod;
import com.example.hookah.SmokeRings;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_746;

/**
 * While the player exhales, a prompt and a key (R) that ask the server for a smoke ring; sneaking
 * asks for a big one. The exhale is counted here as Exhale does: it starts when the hose is let go
 * and lasts 10 ticks plus up to 30 more for a drag of 60 ticks or longer.
 */
@Environment(EnvType.CLIENT)
public final class SmokeRingsHud {
    /**
     * Key code 82 is R in GLFW's key codes.
     */
    public static final class_304 KEY = new class_304("key.hookah.smoke_ring", 82, "key.categories.hookah");
    /**
     * drag is the hose use time seen last tick; exhaleLeft is the ticks left in the current
     * exhale, 0 when none.
     */
    private static int drag, exhaleLeft;

    private SmokeRingsHud() {}

    public static void init() {
        KeyBindingHelper.registerKeyBinding(KEY);
        ClientTickEvents.END_CLIENT_TICK.register(SmokeRingsHud::tick);
        HudRenderCallback.EVENT.register(SmokeRingsHud::render);
    }

    private static void tick(class_310 mc) {
        class_746 p = mc.field_1724;
        if (p == null) return;
        // While the hose is held, the drag is tracked and any exhale still running is cancelled.
        if (p.method_6115() && p.method_6030().method_31574(HookahMod.HOSE)) {
            drag = p.method_6048();
            exhaleLeft = 0;
        } else if (drag > 0) {
            // On the first tick after letting go: a 30-tick drag gives 10 + 15 = 25 ticks, and 60
            // ticks or more gives 40.
            exhaleLeft = 10 + Math.round(30 * Math.min(1.0F, drag / 60.0F));
            drag = 0;
        } else if (exhaleLeft > 0) {
            exhaleLeft--;
        }
        // presses outside an exhale are used up, not kept for later
        while (KEY.method_1436()) {
            if (exhaleLeft <= 0) continue;
            class_2540 buf = PacketByteBufs.create();
            // The server reads this one boolean: true while sneaking asks for the big ring.
            buf.writeBoolean(p.method_5715());
            ClientPlayNetworking.send(SmokeRings.CHANNEL, buf);
        }
    }

    private static void render(class_332 g, float tickDelta) {
        class_310 mc = class_310.method_1551();
        // The prompt shows only during an exhale and only while the HUD is shown.
        if (exhaleLeft <= 0 || mc.field_1724 == null || mc.field_1690.field_1842) return;
        g.method_27534(mc.field_1772, class_2561.method_43469("hud.hookah.smoke_ring", KEY.method_16007()),
                g.method_51421() / 2, g.method_51443() / 2 + 24, 0xFFFFFF);
    }
}
