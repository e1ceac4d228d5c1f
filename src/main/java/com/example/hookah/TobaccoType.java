package com.example.hookah;

import java.util.List;
import java.util.Locale;

import net.minecraft.class_1291;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_3542;

/** The tobaccos: NONE, the five marker lines, the absolute mix and the six deep ones. */
public enum TobaccoType implements class_3542 {
    /**
     * The order counts: isDeep compares ordinals with SPIDER_HIGH, and the lounge screen sends
     * tobaccos as ordinals.
     */
    NONE(0xFFFFFF), CITRUS(0xFFEC3A), GRAPE(0x9C3FE8), FROST(0x86DBFF), ENDER(0x9A3CD8), SOUL(0x2F63FF),
    ABSOLUTE_MIX(0xE6D2FF),
    SPIDER_HIGH(0x5A5566), GOLD_RUSH(0xFFC524), BONE_JOY(0xC9CED6), RAY_OF_LIGHT(0xFFD84A),
    FLYING_DEATH(0x7A2FB8, 0x1B1B1F), LOST_MINER(0x3A3A3A, 0xFFD84A);

    /** Units in a full tin. */
    public static final int FULL = 1000;
    /**
     * orNone gives NONE only for types missing from this list.
     */
    private static final List<TobaccoType> AVAILABLE = List.of(values());

    /** An add-on tobacco's own registry id and rarity. */
    public static class Addon {
        public class_2960 id;
        public class_1814 rarity;
    }

    private final int rgb, rgb2;

    /**
     * One colour is stored twice, so isTwoTone is false.
     */
    TobaccoType(int rgb) {
        this(rgb, rgb);
    }

    TobaccoType(int rgb, int rgb2) {
        this.rgb = rgb;
        this.rgb2 = rgb2;
    }

    public static List<TobaccoType> available() {
        return AVAILABLE;
    }

    public static TobaccoType fromItem(class_1792 item) {
        return item instanceof TobaccoItem t ? t.type : NONE;
    }

    /** Smoke fade stage: 0 for a fresh tin, one step per sixth burnt, 5 near empty. */
    public static int fadeLevel(int units) {
        // 1000 units gives 0, 500 gives 3, 167 gives 4, and 0 gives 6, held to 5.
        return Math.min(5, (FULL - units) * 6 / FULL);
    }

    /** This tobacco, or NONE when it is not available in this game. */
    public TobaccoType orNone() {
        return AVAILABLE.contains(this) ? this : NONE;
    }

    public class_1792 item() {
        return HookahMod.TOBACCO_ITEMS.get(this);
    }

    public class_2400 particle() {
        return HookahMod.SMOKE.get(this);
    }

    public class_1291 hazeEffect() {
        return HookahMod.HAZE.get(this);
    }

    public int rgb() {
        return rgb;
    }

    public int rgb2() {
        return rgb2;
    }

    public boolean isTwoTone() {
        return rgb2 != rgb;
    }

    public boolean isDeep() {
        return ordinal() >= SPIDER_HIGH.ordinal();
    }

    /** An add-on tobacco, beyond the mod's own. */
    public boolean isExtra() {
        return addon() != null;
    }

    /**
     * None for the mod's own tobaccos, so isExtra is false for them.
     */
    public Addon addon() {
        return null;
    }

    @Override
    public String method_15434() {
        // Lower-case name, for example "absolute_mix", also used to build the
        // "block.hookah.tobacco_…" keys.
        return name().toLowerCase(Locale.ROOT);
    }
}
