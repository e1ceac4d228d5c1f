package com.example.hookah.client;

import com.example.hookah.HookahMod;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_746;

/** Under the crosshair while dragging on a hose: how long the drag is so far. */
@Environment(EnvType.CLIENT)
public final class SmokingGaugeHud {
    /** As Exhale counts: a drag of FULL ticks exhales at full strength, one past LONG makes a cough. */
    private static final int FULL = 60, LONG = 100;
    private static final int W = 80, H = 4;

    private SmokingGaugeHud() {}

    public static void init() {
        HudRenderCallback.EVENT.register(SmokingGaugeHud::render);
    }

    private static void render(class_332 g, float tickDelta) {
        class_310 mc = class_310.method_1551();
        class_746 p = mc.field_1724;
        if (p == null || mc.field_1690.field_1842 || !p.method_6115()
                || !p.method_6030().method_31574(HookahMod.HOSE)) return;
        // Capped at LONG so the bar never grows past its 80-pixel frame.
        int drag = Math.min(p.method_6048(), LONG);
        int x = (g.method_51421() - W) / 2, y = g.method_51443() / 2 + 12;
        // A dark frame one pixel wider than the bar on every side.
        g.method_25294(x - 1, y - 1, x + W + 1, y + H + 1, 0xA0000000);
        // green up to full strength, then red towards a cough; a white tick marks full strength
        g.method_25294(x, y, x + drag * W / LONG, y + H, drag < FULL ? 0xFF7FD860 : 0xFFE0503A);
        // The full-strength mark sits 60 * 80 / 100 = 48 pixels from the left.
        int full = x + FULL * W / LONG;
        g.method_25294(full, y - 1, full + 1, y + H + 1, 0xFFFFFFFF);
    }
}
