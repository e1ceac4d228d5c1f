package com.example.hookah;

import com.example.hookah.deep.DeepTobaccos;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/** What smoking a tobacco does: its haze, its line's marker, a deep effect, and the aftermaths. */
public final class TobaccoEffects {
    private TobaccoEffects() {}

    /** Haze length; HookahClient's overlay assumes it. */
    public static final int HAZE_TICKS = 100;
    /** How long a line's marker lasts. */
    private static final int MARK_TICKS = 20 * 60;
    /** Smoke dose at which a player starts to hallucinate. */
    private static final float HALLUCINATE_AT = 4f;

    /** Player UUID → smoke dose: each exhale adds its strength, one wears off per minute. */
    private static final Map<UUID, Float> DOSE = new HashMap<>();

    /** An exhale of {@code t} at strength {@code amp}. */
    static void apply(class_3222 p, TobaccoType t, float amp) {
        haze(p, t);
        // NONE and the deep tobaccos have no marker.
        class_1291 mark = switch (t) {
            case CITRUS -> HookahMod.CITRUS_MARK;
            case GRAPE -> HookahMod.GRAPE_MARK;
            case FROST -> HookahMod.FROST_MARK;
            case ENDER -> HookahMod.ENDER_MARK;
            case SOUL -> HookahMod.SOUL_MARK;
            case ABSOLUTE_MIX -> HookahMod.MIX_MARK;
            default -> null;
        };
        // Reapplying each exhale restarts the minute-long marker.
        if (mark != null) p.method_6092(new class_1293(mark, MARK_TICKS, 0));
        DeepTobaccos.apply(p, t);
        // The absolute mix, or too much smoke in a short time, brings the visions.
        if (DOSE.merge(p.method_5667(), amp, Float::sum) >= HALLUCINATE_AT || t == TobaccoType.ABSOLUTE_MIX)
            p.method_6092(new class_1293(HookahMod.HALLUCINATION, MARK_TICKS, 0));
    }

    /** Gives the tobacco's haze (none for plain smoke). */
    static void haze(class_1309 e, TobaccoType t) {
        class_1291 h = t.hazeEffect();
        // Reapplying restarts the 100-tick haze that the client overlay times.
        if (h != null) e.method_6092(new class_1293(h, HAZE_TICKS, 0));
    }

    public static void tick(MinecraftServer server) {
        // Called once per server tick: 1/1200 a tick wears off one unit a minute. Entries at or
        // below 0 are dropped, so only recent smokers are kept.
        DOSE.replaceAll((id, d) -> d - 1f / MARK_TICKS);
        DOSE.values().removeIf(d -> d <= 0);
    }

    public static void clear() {
        DOSE.clear();
    }

    /** ALLOW_DAMAGE: false cancels the hit. */
    public static boolean onDamage(class_1309 entity, class_1282 source, float amount) {
        // Deep tobaccos decide whether the hit goes through.
        return DeepTobaccos.allowDamage(entity, source);
    }

    /** Citrus wears off: a slow comedown. */
    public static void citrusComedown(class_1309 e) {
        // 200 ticks, ten seconds.
        e.method_6092(new class_1293(class_1294.field_5909, 200, 0));
    }

    /** Ender wears off: the world spins a while. */
    public static void enderDizziness(class_1309 e) {
        e.method_6092(new class_1293(HookahMod.DIZZY, 100, 0));
    }

    /** The absolute mix wears off: a hard crash. */
    public static void mixCrash(class_1309 e) {
        // 200 ticks, then a second effect lasting 400 ticks.
        e.method_6092(new class_1293(class_1294.field_5916, 200, 0));
        e.method_6092(new class_1293(class_1294.field_5911, 400, 0));
    }
}
