package com.example.hookah.lounge;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2470;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3341;
import net.minecraft.class_3443;
import net.minecraft.class_3449;
import net.minecraft.class_3485;
import net.minecraft.class_3784;
import net.minecraft.class_3785;
import net.minecraft.class_3790;
import net.minecraft.class_4966;
import net.minecraft.class_5321;
import net.minecraft.class_5497;
import net.minecraft.class_6880;
import net.minecraft.class_7151;
import net.minecraft.class_7924;

/**
 * The hookah lounge is placed beside a village: clear of its houses, on dry, near-flat ground, at a
 * bearing searched from a random start.
 */
public class LoungeStructure extends class_3195 {

    public static final Codec<LoungeStructure> CODEC = method_42699(LoungeStructure::new);
    public static final class_7151<LoungeStructure> TYPE = () -> CODEC;

    private static final String TEMPLATE = "hookah:lounge/hookah_lounge";
    /** Village structures checked, in this order, for a start in the current chunk. */
    private static final String[] VILLAGES = {"plains", "desert", "savanna", "snowy", "taiga"};
    /** Processor list that leaves the template unchanged. */
    private static final class_5321<class_5497> EMPTY_PROCESSORS = class_5321.method_29179(
            class_7924.field_41247, new class_2960("minecraft", "empty"));

    /** Clearance the lounge keeps from every house; also the outward search step. */
    private static final int GAP = 4;
    /** Largest height difference allowed across the sampled footprint. */
    private static final int MAX_SLOPE = 5;

    public LoungeStructure(class_3195.class_7302 config) {
        super(config);
    }

    @Override
    public class_7151<?> method_41618() {
        return TYPE;
    }

    @Override
    protected Optional<class_3195.class_7150> method_38676(class_3195.class_7149 ctx) {
        // Only chunks that hold a village start get a lounge.
        class_3449 village = village(ctx);
        if (village == null) {
            return Optional.empty();
        }
        List<class_3341> houses = new ArrayList<>();
        for (class_3443 p : village.method_14963()) {
            houses.add(p.method_14935());
        }
        class_2338 center = village.method_14969().method_22874();
        class_3485 templates = ctx.comp_565();
        class_6880<class_5497> empty = ctx.comp_561()
                .method_30530(class_7924.field_41247).method_40290(EMPTY_PROCESSORS);
        class_3784 element = class_3784.method_30435(TEMPLATE, empty)
                .apply(class_3785.class_3786.field_16687);

        Placement best = null;
        // One bearing per compass octant, starting from a random one; along each, step outward until the
        // box clears every house.
        int startSector = ctx.comp_566().method_43048(8);
        for (int sector = 0; sector < 8; sector++) {
            // Octant n points at n times 45 degrees; e.g. start 6 at step 3 gives (6+3)%8 = 1, or
            // 45 degrees.
            double angle = (Math.PI / 4) * ((startSector + sector) % 8);
            double dx = Math.cos(angle), dz = Math.sin(angle);
            // Points back toward the village center, so the template is turned to face it.
            class_2350 toVillage = class_2350.method_10142(-dx, 0.0, -dz);
            class_2470 rotation = rotationFacing(toVillage);
            // The box is measured at the origin only to get its size and offset for this rotation.
            class_3341 origin = element.method_16628(templates, class_2338.field_10980, rotation);
            // Half extents, so the box center lands on the point at this distance along the bearing.
            int halfX = origin.method_35414() / 2, halfZ = origin.method_14663() / 2;
            // The search starts 12 blocks out and steps by GAP up to 140, so a bearing has at most
            // 33 tries.
            for (int dist = 12; dist <= 140; dist += GAP) {
                int cx = center.method_10263() + (int) Math.round(dx * dist);
                int cz = center.method_10260() + (int) Math.round(dz * dist);
                // Moves the box so its center lands on the sampled point, allowing for the
                // template's own offset after rotation.
                class_2338 corner = new class_2338(cx - halfX - origin.method_35415(), 0,
                        cz - halfZ - origin.method_35417());
                class_3341 box = element.method_16628(templates, corner, rotation);
                if (overlaps(box, houses)) {
                    continue;
                }
                Placement p = terrain(ctx, element, templates, corner, rotation, box, dist);
                // Across bearings, the lowest score wins; ties keep the earlier bearing.
                if (p != null && (best == null || p.score < best.score)) {
                    best = p;
                }
                // If that spot fails the terrain check, the bearing is given up with no try
                // farther out.
                break; // the first spot clear of houses decides this bearing
            }
        }
        if (best == null) {
            return Optional.empty();
        }
        Placement chosen = best;
        // Both the start and the piece use the chosen corner with its ground height, and the
        // bounds are rebuilt there for the chosen rotation.
        return Optional.of(new class_3195.class_7150(chosen.pos,
                builder -> builder.method_35462(new class_3790(
                        templates, element, chosen.pos, element.method_19308(), chosen.rotation,
                        element.method_16628(templates, chosen.pos, chosen.rotation)))));
    }

    private record Placement(class_2338 pos, class_2470 rotation, int score) {}

    private static class_3449 village(class_3195.class_7149 ctx) {
        class_2378<class_3195> structures = ctx.comp_561().method_30530(class_7924.field_41246);
        // The first village with a valid start in this chunk anchors the lounge; without one, nothing is placed.
        for (String type : VILLAGES) {
            // Village types missing from the registry are skipped.
            class_3195 village = structures.method_10223(new class_2960("minecraft", "village_" + type));
            if (village == null) {
                continue;
            }
            // The village start is computed again for this chunk with the same inputs world
            // generation uses, so the result matches the village placed there.
            class_3449 start = village.method_41614(ctx.comp_561(),
                    ctx.comp_562(), ctx.comp_563(), ctx.comp_564(),
                    ctx.comp_565(), ctx.comp_567(), ctx.comp_568(), 0, ctx.comp_569(),
                    village.method_41607()::method_40241);
            if (start.method_16657()) {
                return start;
            }
        }
        return null;
    }

    private static class_2470 rotationFacing(class_2350 toVillage) {
        for (class_2470 r : class_2470.values()) {
            // Finds the rotation that turns north onto the wanted facing; falls back to the first
            // constant if none matches.
            if (r.method_10503(class_2350.field_11043) == toVillage) {
                return r;
            }
        }
        return class_2470.field_11467;
    }

    private static boolean overlaps(class_3341 box, List<class_3341> houses) {
        for (class_3341 house : houses) {
            // Boxes are grown by GAP on each side, in x and z only, so a gap of GAP blocks or less
            // still counts as an overlap.
            if (box.method_35418() + GAP >= house.method_35415() && box.method_35415() - GAP <= house.method_35418()
                    && box.method_35420() + GAP >= house.method_35417() && box.method_35417() - GAP <= house.method_35420()) {
                return true;
            }
        }
        return false;
    }

    /** Samples the footprint's corners and center: each must be dry, and together within MAX_SLOPE of each
     *  other. The score grows with the height spread and the distance; lower is better. */
    private static Placement terrain(class_3195.class_7149 ctx, class_3784 element, class_3485 templates,
            class_2338 corner, class_2470 rotation, class_3341 box, int dist) {
        int[][] points = {
                {box.method_35415(), box.method_35417()}, {box.method_35418(), box.method_35417()},
                {box.method_35415(), box.method_35420()}, {box.method_35418(), box.method_35420()},
                {(box.method_35415() + box.method_35418()) / 2, (box.method_35417() + box.method_35420()) / 2},
        };
        int min = Integer.MAX_VALUE, max = Integer.MIN_VALUE, sum = 0;
        for (int[] point : points) {
            int height = ctx.comp_562().method_18028(point[0], point[1],
                    class_2902.class_2903.field_13194, ctx.comp_569(), ctx.comp_564());
            int floor = ctx.comp_562().method_18028(point[0], point[1],
                    class_2902.class_2903.field_13195, ctx.comp_569(), ctx.comp_564());
            if (height != floor) {
                // A floor below the surface means liquid, and the whole site is rejected.
                return null; // standing water
            }
            class_4966 column = ctx.comp_562().method_26261(point[0], point[1],
                    ctx.comp_569(), ctx.comp_564());
            // Any fluid at the surface height rejects the site too.
            if (!column.method_32892(height).method_26227().method_15769()) {
                return null;
            }
            min = Math.min(min, height);
            max = Math.max(max, height);
            sum += height;
        }
        if (max - min > MAX_SLOPE) {
            return null;
        }
        // The lounge sits at the mean height of the five samples, rounded.
        int y = Math.round((float) sum / points.length);
        class_2338 pos = new class_2338(corner.method_10263(), y, corner.method_10260());
        // Each block of height spread costs as much as 12 blocks of distance; e.g. spread 2 at
        // distance 20 scores 44.
        return new Placement(pos, rotation, (max - min) * 12 + dist);
    }
}
