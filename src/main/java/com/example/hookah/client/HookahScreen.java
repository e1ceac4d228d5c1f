/*
 * Draws the client screen for a HookahMenu: a background texture, a coal flame bar whose height
 * follows the menu's coal fraction, a two-row tobacco strip whose width follows the units in the
 * tobacco stack, and a four-times enlarged item icon picked from the menu's style. Each frame the
 * render method draws the background, runs the superclass render, shows the slot tooltip and then
 * at most one hover tooltip for the bar or icon under the mouse. Every figure is read from the
 * menu each frame, and the screen has no instance fields of its own.
 */
package com.example.hookah.client;

import com.example.hookah.HookahMenu;
import com.example.hookah.HookahMod;
import com.example.hookah.HookahStyle;
import com.example.hookah.TobaccoItem;
import com.example.hookah.TobaccoType;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

/** Hookah screen: a coal burn bar, a tobacco strip and an enlarged icon of
 *  the hookah's style, each with its own tooltip. */
@Environment(EnvType.CLIENT)
public class HookahScreen extends class_465<HookahMenu> {

    /**
     * The background is the top-left 176 by 194 region of this texture, and the flame column is
     * taken from u 176, just right of that region.
     */
    private static final class_2960 TEXTURE = new class_2960("hookah",
            "textures/gui/hookah.png");

    // Geometry of the bars inside textures/gui/hookah.png.
    private static final int COAL_BAR_X = 157, COAL_BAR_Y = 19, COAL_BAR_W = 10, COAL_BAR_H = 72;
    /** Lit flame column (u, v) - drawn bottom-up as the coal burns out. */
    private static final int FIRE_U = 176, FIRE_V = 0;
    /**
     * The strip is 16 wide and 2 tall, one row for each of the two fill colours drawn in the
     * background pass.
     */
    private static final int TOBACCO_BAR_X = 53, TOBACCO_BAR_Y = 41, TOBACCO_BAR_W = 16, TOBACCO_BAR_H = 2;
    /** Scaled-up style icon. */
    private static final int ICON_X = 87, ICON_Y = 24, ICON_SCALE = 4;

    /**
     * Sets the drawn background size and the label positions used by method_2388: the title at (8,
     * 4) and the second label at y 101.
     */
    public HookahScreen(HookahMenu menu, class_1661 inv, class_2561 title) {
        super(menu, inv, title);
        field_2792 = 176;
        field_2779 = 194;
        field_25267 = 8;
        field_25268 = 4;
        field_25270 = 101;
    }

    @Override
    public void method_25394(class_332 g, int mouseX, int mouseY, float delta) {
        // Drawn first so the superclass pass and everything after it land on top.
        method_25420(g);
        super.method_25394(g, mouseX, mouseY, delta);
        method_2380(g, mouseX, mouseY); // hovered slot tooltip
        renderBarTooltips(g, mouseX, mouseY); // last: lines appear above the slot tooltip
    }

    @Override
    protected void method_2389(class_332 g, float delta, int mouseX, int mouseY) {
        // (field_2776, field_2800) is the screen's top-left, and every bar and icon position below
        // is an offset from it.
        int x = field_2776, y = field_2800;
        g.method_25302(TEXTURE, x, y, 0, 0, field_2792, field_2779);

        // Coal: a lit flame whose height follows the burn timer.
        int h = Math.round(COAL_BAR_H * field_2797.coalFraction());
        // The flame is anchored at the bar's bottom and cut from the bottom of the flame column: a
        // fraction of 0.5 gives h = 36, drawn from y + 55 using texture rows 36 to 71. A fraction
        // that rounds to 0 draws nothing, leaving the background's empty bar.
        if (h > 0)
            g.method_25302(TEXTURE, x + COAL_BAR_X, y + COAL_BAR_Y + COAL_BAR_H - h,
                    FIRE_U, FIRE_V + (COAL_BAR_H - h), COAL_BAR_W, h);

        // Tobacco: a two-row strip whose width follows the remaining units.
        class_1799 tobacco = field_2797.tobacco();
        // An empty stack draws no strip at all, whatever unit count it might report.
        if (!tobacco.method_7960()) {
            // The float cast keeps the division from truncating, so units at half of
            // TobaccoType.FULL give w = 8.
            int w = Math.round(TOBACCO_BAR_W * TobaccoItem.units(tobacco)
                    / (float) TobaccoType.FULL);
            if (w > 0) {
                // The lighter top row covers only row y + 41, and the darker row below covers y +
                // 42.
                g.method_25294(x + TOBACCO_BAR_X, y + TOBACCO_BAR_Y,
                        x + TOBACCO_BAR_X + w, y + TOBACCO_BAR_Y + 1, 0xFF6BE36F);
                g.method_25294(x + TOBACCO_BAR_X, y + TOBACCO_BAR_Y + 1,
                        x + TOBACCO_BAR_X + w, y + TOBACCO_BAR_Y + 2, 0xFF2F9E3C);
            }
        }

        // Style icon, scaled up so the style reads.
        g.method_51448().method_22903();
        // The push above and the pop below keep this translate and scale off later draws.
        // Translating before scaling places the icon at (87, 24) in screen units, and the 16-pixel
        // item drawn at (0, 0) then covers 64 by 64, the same area the icon tooltip tests.
        g.method_51448().method_46416(x + ICON_X, y + ICON_Y, 0);
        g.method_51448().method_22905(ICON_SCALE, ICON_SCALE, 1);
        // A new stack of the mapped item is built each frame and used only for its icon.
        g.method_51427(new class_1799(hookahItem(field_2797.style)), 0, 0);
        g.method_51448().method_22909();
    }

    @Override
    protected void method_2388(class_332 g, int mouseX, int mouseY) {
        // Title in light cream and the second label in dark grey, both drawn without a text
        // shadow.
        g.method_51439(field_22793, field_22785, field_25267, field_25268, 0xF2E6C8, false);
        g.method_51439(field_22793, field_29347, field_25269, field_25270, 0x404040, false);
    }

    /**
     * Maps each listed style to its own item, and any style the cases don't list falls back to
     * HookahMod.HOOKAH_ITEM.
     */
    private static class_1792 hookahItem(HookahStyle style) {
        return switch (style) {
            case HEART -> HookahMod.HOOKAH_HEART_ITEM;
            case SKULL -> HookahMod.HOOKAH_SKULL_ITEM;
            case ORIENTAL -> HookahMod.HOOKAH_ORIENTAL_ITEM;
            case AK47 -> HookahMod.HOOKAH_AK47_ITEM;
            case PACK_CLASSIC -> HookahMod.HOOKAH_CLASSIC_ITEM;
            case PACK_GOLD -> HookahMod.HOOKAH_GOLD_ITEM;
            case PACK_CRYSTAL -> HookahMod.HOOKAH_CRYSTAL_ITEM;
            case PACK_MECHANICAL -> HookahMod.HOOKAH_MECHANICAL_ITEM;
            case PACK_NETHERITE -> HookahMod.HOOKAH_NETHERITE_ITEM;
            case MOTHER_TEARS -> HookahMod.HOOKAH_MOTHER_TEARS_ITEM;
            case BOILERMAKER -> HookahMod.HOOKAH_BOILERMAKER_ITEM;
            case FRENCH_DREAM -> HookahMod.HOOKAH_FRENCH_DREAM_ITEM;
            case LOYAL_SERVANT -> HookahMod.HOOKAH_LOYAL_SERVANT_ITEM;
            case TUTANKHAMUN -> HookahMod.HOOKAH_TUTANKHAMUN_ITEM;
            case AK47_DIAMOND -> HookahMod.HOOKAH_AK47_DIAMOND_ITEM;
            default -> HookahMod.HOOKAH_ITEM;
        };
    }

    /**
     * Hit test against a rectangle given relative to the screen origin, with the left and top
     * edges inclusive and the right and bottom edges exclusive. For example, the padded coal area
     * at x 156 with width 12 covers columns 156 to 167.
     */
    private boolean over(int mouseX, int mouseY, int x, int y, int w, int h) {
        return mouseX >= field_2776 + x && mouseX < field_2776 + x + w
                && mouseY >= field_2800 + y && mouseY < field_2800 + y + h;
    }

    /**
     * Builds at most one tooltip because the checks form an else-if chain: the coal area is
     * checked first, then the tobacco strip, then the icon. The coal and tobacco areas are padded
     * by one pixel on every side of the drawn bar.
     */
    private void renderBarTooltips(class_332 g, int mouseX, int mouseY) {
        List<class_2561> lines = new ArrayList<>();
        if (over(mouseX, mouseY, COAL_BAR_X - 1, COAL_BAR_Y - 1, COAL_BAR_W + 2, COAL_BAR_H + 2)) {
            int ticks = field_2797.burnTicks();
            // Ticks are split at 1200 per minute and 20 per second, so 1500 ticks shows 1 and
            // "15", with the seconds padded to two digits. At zero or below, the grey coal_out
            // line is shown instead.
            if (ticks > 0)
                lines.add(class_2561.method_43469("gui.hookah.coal_burning",
                        ticks / 1200, String.format("%02d", (ticks / 20) % 60)));
            else
                lines.add(class_2561.method_43471("gui.hookah.coal_out")
                        .method_27692(class_124.field_1080));
        } else if (over(mouseX, mouseY, TOBACCO_BAR_X - 1, TOBACCO_BAR_Y - 1, TOBACCO_BAR_W + 2, TOBACCO_BAR_H + 2)) {
            class_1799 tobacco = field_2797.tobacco();
            // An empty tobacco stack adds no line, so hovering the strip then shows nothing.
            if (!tobacco.method_7960())
                lines.add(class_2561.method_43469("gui.hookah.tobacco_left",
                        TobaccoItem.units(tobacco), TobaccoType.FULL));
        } else if (over(mouseX, mouseY, ICON_X, ICON_Y,
                16 * ICON_SCALE, 16 * ICON_SCALE)
                && field_2797.method_34255().method_7960()) {
            // Reached only while method_34255() on the menu returns an empty stack. The first line
            // repeats the screen title and the second shows the style's hoses count in grey.
            lines.add(field_22785);
            lines.add(class_2561.method_43469("gui.hookah.smokers",
                    field_2797.style.hoses).method_27692(class_124.field_1080));
        }
        // When no area is hit the list stays empty and nothing is drawn.
        if (!lines.isEmpty()) g.method_51434(field_22793, lines, mouseX, mouseY);
    }
}
