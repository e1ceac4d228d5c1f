package com.example.hookah.catnip;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1451;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3532;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

/**
 * The whole freakout: spin in a circle, then at random run wild, flop onto the side, bounce
 * around, bite nearby creatures, hiss with an arched back or fly through the sky. Each act lasts
 * a few seconds before the next one is picked.
 */
public class CatnipHighGoal extends class_1352 {

    private enum Act { SPIN, RUN, FLOP, BOUNCE, BITE, HISS, FLY }

    private final class_1451 cat;
    private Act act = Act.SPIN;
    private int actTicks;
    private int repath;

    private CatnipCat state() {
        return (CatnipCat) cat;
    }

    public CatnipHighGoal(class_1451 cat) {
        this.cat = cat;
        method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406,
                class_1352.class_4134.field_18407));
    }

    @Override
    public boolean method_6264() {
        return state().hookah$highTicks() > 0;
    }

    @Override
    public boolean method_38846() {
        return true;
    }

    @Override
    public void method_6269() {
        act = Act.SPIN;
        actTicks = SPIN_TICKS;
        cat.method_5942().method_6340();
        spinAngle = cat.method_6051().method_43058() * Math.PI * 2; // each cat starts at its own point on the circle
        // Centre plus the angle offset lands on the cat's own spot; with angle 0 the centre sits 1
        // block toward -x.
        spinCenter = cat.method_19538().method_1023(Math.cos(spinAngle) * SPIN_RADIUS, 0, Math.sin(spinAngle) * SPIN_RADIUS);
        state().hookah$setCatnipPose(CatnipCat.SPIN);
    }

    @Override
    public void method_6270() {
        state().hookah$setCatnipPose(CatnipCat.NONE);
        // Zeroed here too, so a high cut short by another goal ends for good instead of resuming.
        state().hookah$setHighTicks(0);
        land();
        cat.method_5942().method_6340();
        target = null;
    }

    @Override
    public void method_6268() {
        // The count only drops here, so the high lasts only while this goal is ticking.
        int left = state().hookah$highTicks() - 1;
        state().hookah$setHighTicks(left);
        if (left <= 0) {
            land(); // spent the last of it in the air, bring it down rather than leave it hovering
            return; // the goal then ends and the stop method resets the pose
        }

        class_5819 r = cat.method_6051();

        // Now and then a particle above the cat shows that it is high.
        if (cat.method_37908() instanceof class_3218 serverWorld && r.method_43048(12) == 0) {
            serverWorld.method_14199(class_2398.field_11211,
                    cat.method_23317(), cat.method_23318() + 0.6, cat.method_23321(), 1, 0.3, 0.2, 0.3, 0);
        }

        switch (act) {
            case SPIN -> spin();
            case RUN -> run(1.6);
            case FLOP -> flop();
            case BOUNCE -> { run(1.5);
                if (cat.method_24828()) cat.method_5993().method_6233(); // hop while running
            }
            case BITE -> bite();
            case HISS -> hiss();
            case FLY -> fly();
        }

        if (--actTicks <= 0) {
            if (act == Act.FLY) land(); // cut the fly short and it drops back to earth
            next();
        }
    }

    /** Back to normal gravity: mark the fall as safe and reset the fall distance. */
    private void land() {
        // The safe fall flag is set only when the flag from fly is still on, so an ordinary end of
        // a high never marks a fall as safe.
        if (cat.method_5740()) {
            cat.method_5875(false);
            state().hookah$setSafeFall(true);
        }
        cat.method_38785();
    }

    /** Pick the next act at random; a flight is never followed by another one. */
    private void next() {
        class_5819 r = cat.method_6051();
        int roll = r.method_43048(100);
        // Read before act is reassigned below; moved lower it would always see the new act.
        boolean flew = act == Act.FLY; // never soar twice in a row - fly once, then it comes down
        state().hookah$setCatnipPose(CatnipCat.NONE);
        cat.method_5942().method_6340();
        // Roll 0 to 99: RUN 22, FLOP 16, BOUNCE 18, BITE 16, HISS 16, FLY 12 in 100. BITE and HISS
        // fall back to RUN with nothing nearby, and FLY does so right after a flight.
        if (roll < 22) { act = Act.RUN; actTicks = 40 + r.method_43048(40); }
        else if (roll < 38) { act = Act.FLOP; runup = 15 + r.method_43048(15); slide = 0; actTicks = runup + 50 + r.method_43048(30); }
        else if (roll < 56) { act = Act.BOUNCE; actTicks = 60 + r.method_43048(60); }
        else if (roll < 72) { target = nearby();
            // 400 ticks is only a cap; bite() ends the act sooner after three bites or a lost
            // target.
            if (target != null) { act = Act.BITE; bites = 3; fleeTicks = 0; actTicks = 400; }
            else { act = Act.RUN; actTicks = 40 + r.method_43048(40); }
        }
        else if (roll < 88) { target = nearby();
            if (target != null) { act = Act.HISS; actTicks = 100; state().hookah$setCatnipPose(CatnipCat.ARCH); }
            else { act = Act.RUN; actTicks = 40 + r.method_43048(40); }
        }
        else if (!flew) { act = Act.FLY; actTicks = FLY_TICKS;
            heading = cat.method_36454(); cruise = 5 + r.method_43048(4);
            cat.method_5875(true); // float
            state().hookah$setCatnipPose(CatnipCat.FLY);
            cat.method_5783(class_3417.field_14869, 1f, 1.3f);
        }
        else { act = Act.RUN; actTicks = 40 + r.method_43048(40); } // if it would have flown again
    }

    // ── SPIN: whirl in a tight circle around a point ──────────────────────────────────────────

    private static final int SPIN_TICKS = 100;
    private static final double SPIN_RADIUS = 1.0;
    /**
     * Radians per tick: one turn takes about 24 ticks, so SPIN_TICKS gives about four turns.
     */
    private static final double SPIN_SPEED = 0.26;
    private class_243 spinCenter = class_243.field_1353;
    private double spinAngle;

    private void spin() {
        cat.method_5942().method_6340();
        spinAngle += SPIN_SPEED;
        // Each axis is clamped to 0.5 blocks a tick, so a cat pushed off the circle eases back
        // instead of jumping.
        double vx = class_3532.method_15350(spinCenter.field_1352 + Math.cos(spinAngle) * SPIN_RADIUS - cat.method_23317(), -0.5, 0.5);
        double vz = class_3532.method_15350(spinCenter.field_1350 + Math.sin(spinAngle) * SPIN_RADIUS - cat.method_23321(), -0.5, 0.5);
        cat.method_18800(vx, cat.method_18798().field_1351, vz);
        float yaw = (float) (class_3532.method_15349(vz, vx) * (180F / (float) Math.PI)) - 90f;
        cat.method_36456(yaw);
        cat.method_5636(yaw);
        cat.method_5847(yaw);
    }

    // ── RUN: scamper to fresh random spots, re-picking when it arrives or the timer runs out ───

    private void run(double speed) {
        if (--repath > 0 && !cat.method_5942().method_6357()) return;
        class_5819 r = cat.method_6051();
        for (int i = 0; i < 8; i++) { // a few tries to find somewhere it can actually walk
            // Offsets run from -8 to 8 on each axis; the first point navigation accepts is used,
            // and after 8 failures the cat waits for the next repath.
            double x = cat.method_23317() + r.method_43048(17) - 8;
            double z = cat.method_23321() + r.method_43048(17) - 8;
            if (cat.method_5942().method_6337(x, cat.method_23318(), z, speed)) break;
        }
        repath = 20 + r.method_43048(20);
    }

    // ── FLOP: run a bit, then keel over on a side and slide to a stop ─────────────────────────

    private static final double FLOP_SLIDE = 0.28;
    private int runup;
    private class_243 slideDir = class_243.field_1353;
    private double slide;

    private void flop() {
        if (runup > 0) {
            run(1.8);
            // fall() runs on the tick runup reaches 0, so the slide starts from the running
            // velocity.
            if (--runup == 0) fall();
            return;
        }
        cat.method_5942().method_6340();
        class_243 v = cat.method_18798();
        if (slide > 0.03) {
            cat.method_18800(slideDir.field_1352 * slide, v.field_1351, slideDir.field_1350 * slide); // strong at first, bleeds off
            // Decays only on the ground: from 0.28 it drops under 0.03 after 8 grounded ticks,
            // 0.28 × 0.75^8 ≈ 0.028.
            if (cat.method_24828()) slide *= 0.75;
        } else {
            cat.method_18799(v.method_18805(0.2, 1.0, 0.2)); // settled to the floor - just lie still
        }
    }

    /** Drop the cat onto its side (the laid-on-side state) with a strong slide in its direction of motion. */
    private void fall() {
        class_243 v = cat.method_18798();
        class_243 heading = new class_243(v.field_1352, 0, v.field_1350);
        // A cat moving 0.01 blocks a tick or less sideways slides along the method_1030 direction
        // instead of normalizing a near-zero vector.
        slideDir = heading.method_1027() > 1.0E-4 ? heading.method_1029() : class_243.method_1030(0, cat.method_36454());
        slide = FLOP_SLIDE;
        cat.method_5942().method_6340();
        cat.method_18800(slideDir.field_1352 * slide, 0.16, slideDir.field_1350 * slide);
        state().hookah$setCatnipPose(CatnipCat.FLOP);
        cat.method_5783(class_3417.field_14741, 1f, 1f);
    }

    // ── BITE: snap at nearby targets (including you), retreating between bites ───────────────

    private int bites;
    private int fleeTicks;
    @Nullable private class_1309 target;

    private void bite() {
        if (target == null || !target.method_5805() || cat.method_5858(target) > 24 * 24) {
            actTicks = 0; // nothing left to bite - move on
            return;
        }
        if (fleeTicks > 0) {
            // After the third bite the act waits out the 35-tick retreat before ending.
            if (--fleeTicks == 0 && bites <= 0) actTicks = 0; // done biting this one - exit once settled
            return;
        }
        cat.method_5988().method_6226(target, 30, 30);
        if (cat.method_5858(target) > 1.6 * 1.6) {
            if (--repath <= 0) { cat.method_5942().method_6335(target, 1.8); repath = 5; }
            return;
        }
        // Bite for one point of damage, then run off before coming back.
        target.method_5643(cat.method_48923().method_48812(cat), 1.0f);
        cat.method_5783(class_3417.field_14938, 1f, 1.4f);
        bites--;
        // A point 8 blocks from the cat, straight away from the target.
        class_243 away = cat.method_19538().method_1020(target.method_19538()).method_1029().method_1021(8).method_1019(cat.method_19538());
        cat.method_5942().method_6337(away.field_1352, away.field_1351, away.field_1350, 2.0);
        fleeTicks = 35;
    }

    // ── HISS: frozen in place, arched, hissing at one thing ──────────────────────────────────

    private void hiss() {
        cat.method_5942().method_6340();
        if (target != null) cat.method_5988().method_6226(target, 60, 30);
        // actTicks counts down from 100 and drops after this runs, so the hiss plays at 100, 80,
        // 60, 40 and 20, five times.
        if (actTicks % 20 == 0) {
            cat.method_5783(class_3417.field_14938, 1f, 0.9f + cat.method_6051().method_43057() * 0.2f);
        }
    }

    // ── FLY: soar on a wandering heading without gravity, then come back down ────────────────

    private static final int FLY_TICKS = 100;

    private float heading;
    private double cruise;

    private void fly() {
        cat.method_5942().method_6340();
        class_5819 r = cat.method_6051();
        heading += (r.method_43057() - 0.5f) * 10f; // wander, never settling on one course
        if (cat.field_5976) heading += 90f;   // bumped into something - take a sharper turn
        // Hold a cruising height above the ground below, bobbing gently, easing toward it every
        // tick instead of stair-stepping.
        class_2338 ground = cat.method_37908().method_8598(class_2902.class_2903.field_13197, cat.method_24515());
        // The bob is 1.5 blocks either way over about 126 ticks, 2π / 0.05.
        double want = ground.method_10264() + cruise + Math.sin(cat.field_6012 * 0.05) * 1.5;
        double rad = Math.toRadians(heading);
        // 8% of the height gap per tick, at most 0.25; a 4-block gap gives 0.32, clamped to 0.25.
        double vy = class_3532.method_15350((want - cat.method_23318()) * 0.08, -0.25, 0.25);
        // Set the cruise velocity directly.
        double speed = 0.45;
        cat.method_18800(-Math.sin(rad) * speed, vy, Math.cos(rad) * speed);
        cat.method_36456(heading);
        cat.method_5636(heading);
        cat.method_5847(heading);
        // Keep the fall distance at zero while flying.
        cat.method_38785();
        if (cat.field_6012 % 16 == 0) cat.method_5783(class_3417.field_14869, 0.6f, 1.4f);
    }

    @Nullable
    private class_1309 nearby() {
        // The nearest living entity other than the cat, within a box reaching 10 blocks out from
        // the cat's block.
        List<class_1309> list = cat.method_37908().method_8390(class_1309.class,
                new class_238(cat.method_24515()).method_1014(10.0),
                e -> e != cat && e.method_5805() && (!(e instanceof class_1657 p) || (!p.method_7337() && !p.method_7325())));
        class_1309 best = null;
        double bestDist = Double.MAX_VALUE;
        for (class_1309 e : list) {
            double d = cat.method_5858(e);
            if (d < bestDist) {
                bestDist = d;
                best = e;
            }
        }
        return best;
    }
}
