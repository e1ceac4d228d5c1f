/*
 * Makes a cat that is not high follow a nearby player who holds catnip in either hand, within
 * Catnip.ATTRACT_RADIUS. The start check stores the player it finds in a field; the continue check
 * and the per-tick method read that field, and stopping clears it and halts navigation. The goal
 * ends once the cat gets high, the player stops holding catnip, or the player moves out of
 * FOLLOW_RANGE. Each tick the cat looks at the player. On a countdown it either paths straight to
 * them or, once within ORBIT_MIN, walks to random points around them.
 */
package com.example.hookah.catnip;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_1451;
import net.minecraft.class_1657;
import net.minecraft.class_243;

import org.jetbrains.annotations.Nullable;

/**
 * Draws a sober cat to a nearby player holding catnip. The cat paths toward the player and
 * circles them at close range, hopping now and then.
 */
public class CatnipAttractGoal extends class_1352 {

    private static final double FOLLOW_SPEED = 1.3;
    private static final double ORBIT_SPEED = 1.1;
    /**
     * Checked against the squared distance, so the cutoff is about 19.6 blocks.
     */
    private static final double FOLLOW_RANGE = 384.0; // squared distance
    private static final double CLOSE = 3.5; // hop range
    private static final double ORBIT_MIN = 2.2; // below this, start orbiting instead of converging

    private final class_1451 cat;
    @Nullable private class_1657 player;
    private int repath;

    public CatnipAttractGoal(class_1451 cat) {
        this.cat = cat;
        method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406,
                class_1352.class_4134.field_18407));
    }

    @Override
    public boolean method_6264() {
        // A cat that is already high is rejected before the costlier entity search runs.
        if (((CatnipCat) cat).hookah$highTicks() > 0 || cat.method_24345() || cat.method_5765()) return false;
        player = cat.method_37908().method_8604(cat.method_23317(), cat.method_23318(), cat.method_23321(),
                Catnip.ATTRACT_RADIUS,
                e -> e instanceof class_1657 p && !p.method_7325() && Catnip.holdsCatnip(p));
        return player != null;
    }

    @Override
    public boolean method_6266() {
        return player != null && player.method_5805() && Catnip.holdsCatnip(player)
                && cat.method_5858(player) < FOLLOW_RANGE
                && ((CatnipCat) cat).hookah$highTicks() <= 0
                && !cat.method_24345();
    }

    @Override
    public void method_6269() {
        // Zero makes the first tick path at once, because the countdown is decremented before it
        // is tested.
        repath = 0;
        cat.method_16088(false);
    }

    @Override
    public void method_6270() {
        player = null;
        cat.method_5942().method_6340();
    }

    @Override
    public boolean method_38846() {
        return true;
    }

    @Override
    public void method_6268() {
        if (player == null) return;
        cat.method_5988().method_6226(player, 30f, 30f);

        double dist = cat.method_5858(player);
        // Tick countdown: while following, the cat re-paths every 10 ticks; while orbiting, it
        // waits 12 to 21 ticks.
        if (--repath <= 0) {
            // ORBIT_MIN squared is 4.84, to match the squared distance. For example, a cat 3
            // blocks away (9) keeps following.
            if (dist > ORBIT_MIN * ORBIT_MIN) {
                cat.method_5942().method_6335(player, FOLLOW_SPEED);
                repath = 10;
            } else {
                // Circle the player by walking to random points around them.
                double a = cat.method_6051().method_43058() * Math.PI * 2;
                // The point lies 1.3 blocks (the FOLLOW_SPEED value) from the player, at random
                // angle a and at the player's height.
                class_243 p = player.method_19538().method_1031(Math.cos(a) * FOLLOW_SPEED, 0, Math.sin(a) * FOLLOW_SPEED);
                cat.method_5942().method_6337(p.field_1352, p.field_1351, p.field_1350, ORBIT_SPEED);
                repath = 12 + cat.method_6051().method_43048(10);
            }
        }

        // Occasional playful hop when close.
        if (dist < CLOSE * CLOSE && cat.method_24828() && cat.method_6051().method_43048(14) == 0) cat.method_5993().method_6233();
    }
}
