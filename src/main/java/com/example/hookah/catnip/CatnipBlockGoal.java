package com.example.hookah.catnip;

import java.util.EnumSet;

import net.minecraft.class_11;
import net.minecraft.class_1352;
import net.minecraft.class_1451;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;

/**
 * Leads a sober cat to the nearest catnip block and has it take a bite, which gets it high.
 *
 * Found by a block scan around the cat - gated behind {@code searchCooldown} so the scan does not
 * run every tick.
 */
public class CatnipBlockGoal extends class_1352 {

    private static final int SEARCH_XZ = 8;
    private static final int SEARCH_Y = 3;
    /** Ticks spent chewing one bite. */
    private static final int CHEW_TICKS = 15;
    /** A cat that has not eaten from the pile in this long gives up. */
    private static final int GIVE_UP_TICKS = 300;

    private final class_1451 cat;

    @Nullable private class_2338 target;
    private int searchCooldown;
    private int ticks;
    private int chew;
    private int repath;

    public CatnipBlockGoal(class_1451 cat) {
        this.cat = cat;
        method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    private boolean sober() {
        return ((CatnipCat) cat).hookah$highTicks() <= 0 && !cat.method_24345() && !cat.method_5765();
    }

    @Override
    public boolean method_6264() {
        // The cooldown only counts down while sober. It starts at 0, so the first call scans at
        // once; later scans are 20 to 39 calls apart.
        if (!sober() || --searchCooldown > 0) return false;
        searchCooldown = 20 + cat.method_6051().method_43048(20);
        target = find();
        return target != null;
    }

    @Override
    public boolean method_6266() {
        // ticks is reset on each start, so GIVE_UP_TICKS allows 300 ticks, 15 seconds, per
        // attempt.
        return target != null
                && sober()
                && ticks < GIVE_UP_TICKS
                // another cat finishing it off removes it out from under us
                && cat.method_37908().method_8320(target).method_26204() instanceof CatnipBlock;
    }

    @Override
    public void method_6269() {
        ticks = 0;
        chew = 0;
        repath = 0;
        cat.method_16088(false);
        cat.method_6179(false);
    }

    @Override
    public void method_6270() {
        target = null;
        cat.method_5942().method_6340();
    }

    @Override
    public boolean method_38846() {
        return true;
    }

    @Override
    public void method_6268() {
        if (target == null) return;
        ticks++;

        cat.method_5988().method_20248(target.method_10263() + 0.5, target.method_10264() + 0.5, target.method_10260() + 0.5);
        // Squared distance to the block centre; above 4, that is 2 blocks, the cat walks and any
        // chewing so far is lost.
        if (cat.method_5649(target.method_10263() + .5, target.method_10264() + .5, target.method_10260() + .5) > 4) {
            chew = 0;
            if (--repath <= 0) {
                // Path to within one block of the pile.
                class_11 path = cat.method_5942().method_6348(target, 1);
                if (path != null) cat.method_5942().method_6334(path, 1.1);
                // Set even when no path is found, so a failed search retries after 20 ticks rather
                // than every tick.
                repath = 20;
            }
            return;
        }

        cat.method_5942().method_6340();
        // A bite needs 15 ticks in reach. Clearing target afterwards ends the goal, and by then
        // the cat is high anyway.
        if (++chew >= CHEW_TICKS && cat.method_37908() instanceof class_3218 serverWorld) {
            class_2680 state = serverWorld.method_8320(target);
            // Rechecked at bite time because another cat may have finished the pile during the
            // chew.
            if (state.method_26204() instanceof CatnipBlock) {
                CatnipBlock.bite(serverWorld, target, state, cat);
            }
            target = null;
        }
    }

    /**
     * The nearest catnip block within the search box, if any.
     */
    @Nullable
    private class_2338 find() {
        class_2338 origin = cat.method_24515();
        class_2338 best = null;
        double bestDist = Double.MAX_VALUE;
        for (class_2338 p : class_2338.method_10097(origin.method_10069(-SEARCH_XZ, -SEARCH_Y, -SEARCH_XZ),
                origin.method_10069(SEARCH_XZ, SEARCH_Y, SEARCH_XZ))) {
            // The box is 17 by 7 by 17, 2023 positions per scan; of equally close piles the first
            // found wins.
            if (!(cat.method_37908().method_8320(p).method_26204() instanceof CatnipBlock)) continue;
            double dist = p.method_10262(origin);
            if (dist < bestDist) {
                bestDist = dist;
                best = p.method_10062();
            }
        }
        return best;
    }
}
