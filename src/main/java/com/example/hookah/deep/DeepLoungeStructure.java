package com.example.hookah.deep;

import com.mojang.serialization.Codec;

import java.util.Optional;

import net.minecraft.class_1972;
import net.minecraft.class_2338;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3341;
import net.minecraft.class_3485;
import net.minecraft.class_3499;
import net.minecraft.class_3784;
import net.minecraft.class_3785;
import net.minecraft.class_3790;
import net.minecraft.class_4966;
import net.minecraft.class_5321;
import net.minecraft.class_5497;
import net.minecraft.class_5742;
import net.minecraft.class_6880;
import net.minecraft.class_7151;
import net.minecraft.class_7924;

/**
 * Structure for the deep hookah lounge: the lounge template plus a tunnel of pieces
 * running outward from its entrance until it meets an open cave.
 */
public class DeepLoungeStructure extends class_3195 {

    public static final Codec<DeepLoungeStructure> CODEC = method_42699(DeepLoungeStructure::new);
    public static final class_7151<DeepLoungeStructure> TYPE = () -> CODEC;

    /** Band the depth search may consider. */
    public static final int MIN_Y = -50;
    public static final int MAX_Y = -20;
    /** Longest tunnel it will dig to reach a cave. */
    public static final int MAX_TUNNEL = 20;

    private static final String TEMPLATE = "hookah:lounge/hookah_deep_lounge";
    private static final String TUNNEL = "hookah:lounge/hookah_deep_tunnel";

    /** Key of the vanilla empty processor list. */
    private static final class_5321<class_5497> EMPTY_PROCESSORS =
            class_5321.method_29179(class_7924.field_41247, new class_2960("minecraft", "empty"));

    /** Offset (model space) from the lounge corner to the entrance. */
    private static final class_2338 MOUTH = new class_2338(0, 0, 3);
    /** Outward normal of the entrance wall in model space. */
    private static final class_2338 OUTWARD = new class_2338(-1, 0, 0);

    public DeepLoungeStructure(class_3195.class_7302 settings) {
        super(settings);
    }

    @Override
    public class_7151<?> method_41618() {
        return TYPE;
    }

    @Override
    protected Optional<class_3195.class_7150> method_38676(class_3195.class_7149 ctx) {
        class_3485 templates = ctx.comp_565();
        class_6880<class_5497> processors = ctx.comp_561()
                .method_30530(class_7924.field_41247).method_40290(EMPTY_PROCESSORS);
        class_3784 element = single(TEMPLATE, processors);

        // Picks a target height uniformly in MIN_Y..MAX_Y inclusive, 31 values; the cave floor
        // chosen below is the open one closest to it.
        int seedY = MIN_Y + ctx.comp_566().method_43048(MAX_Y - MIN_Y + 1);
        // Keeps two blocks above the world bottom so the floor search never samples below it, and
        // never starts under MIN_Y.
        int spawnFloor = Math.max(MIN_Y, ctx.comp_569().method_31607() + 2);
        int cx = ctx.comp_568().method_33940(), cz = ctx.comp_568().method_33942();

        class_2470[] rotations = class_2470.values();
        // Starts at a random rotation and then tries all four in turn, so every rotation gets a
        // chance before giving up.
        int r0 = ctx.comp_566().method_43048(rotations.length);

        for (int ri = 0; ri < rotations.length; ri++) {
            class_2470 rotation = rotations[(r0 + ri) % rotations.length];
            class_3341 bb = element.method_16628(templates, class_2338.field_10980, rotation);
            // Centre the rotated box over the chunk centre.
            class_2338 box0 = new class_2338(cx - bb.method_35414() / 2 - bb.method_35415(), 0,
                                             cz - bb.method_14663() / 2 - bb.method_35417());
            class_2338 mouth = box0.method_10081(turn(MOUTH, rotation));
            class_2338 outward = turn(OUTWARD, rotation);

            // Indexed by tunnel distance; the search reads up to dt + 2 with dt at most
            // MAX_TUNNEL, so the array needs MAX_TUNNEL + 3 slots.
            class_4966[] columns = new class_4966[MAX_TUNNEL + 3];

            // Steps outward one block at a time and stops at the first distance where three
            // consecutive columns share an open floor height.
            for (int dt = 1; dt <= MAX_TUNNEL; dt++) {
                // Cave floor closest to seedY that is open in three columns in a row.
                int floor = Integer.MIN_VALUE;
                for (int y = spawnFloor; y <= MAX_Y; y++) {
                    if (cave(column(ctx, columns, mouth, outward, dt), y)
                            && cave(column(ctx, columns, mouth, outward, dt + 1), y)
                            && cave(column(ctx, columns, mouth, outward, dt + 2), y)) {
                        // Ties keep the lower floor, because y rises and only a strictly closer
                        // height replaces it.
                        if (floor == Integer.MIN_VALUE || Math.abs(y - seedY) < Math.abs(floor - seedY)) {
                            floor = y;
                        }
                    }
                }
                // No shared open floor at this distance: try one block further out.
                if (floor == Integer.MIN_VALUE) continue;

                // Give up entirely if the lounge would sit in the excluded biome.
                if (ctx.comp_563().method_38109(class_5742.method_33100(cx), class_5742.method_33100(floor + 3),
                        class_5742.method_33100(cz), ctx.comp_564().method_42371())
                        .method_40225(class_1972.field_37543)) {
                    // A biome hit ends the search for all rotations and distances, not just this
                    // one.
                    return Optional.empty();
                }
                // The lounge is dropped to the found floor height; the tunnel length equals the
                // distance at which the cave began.
                return Optional.of(stub(templates, processors, element, rotation, box0.method_33096(floor), dt));
            }
        }
        return Optional.empty();
    }

    /**
     * The lounge at {@code corner}, followed by {@code dt} tunnel pieces leading outward;
     * the last one is the mouth.
     */
    private static class_3195.class_7150 stub(class_3485 templates, class_6880<class_5497> processors,
            class_3784 element, class_2470 rotation, class_2338 corner, int dt) {
        return new class_3195.class_7150(corner, builder -> {
            builder.method_35462(piece(templates, element, corner, rotation));
            for (int k = 1; k <= dt; k++) {
                // Pattern along the tunnel: the last piece is always the mouth; otherwise k = 2,
                // 5, 8... get a frame, k = 6, 12... a torch (6 % 3 is 0, so no frame there), the
                // rest are plain.
                String kind = (k == dt) ? "_mouth" : (k % 3 == 2) ? "_frame"
                        : (k % 6 == 0) ? "_torch" : "";
                // Each tunnel piece sits k blocks out from the mouth along the model's negative x
                // axis, rotated like the lounge, matching OUTWARD.
                class_2338 pos = corner.method_10081(turn(MOUTH.method_10081(new class_2338(-k, 0, 0)), rotation));
                builder.method_35462(piece(templates, single(TUNNEL + kind, processors), pos, rotation));
            }
        });
    }

    private static class_3790 piece(class_3485 templates, class_3784 element, class_2338 pos, class_2470 rotation) {
        // The piece's bounding box is computed at its own position and rotation so placement and
        // collision agree.
        return new class_3790(templates, element, pos, element.method_19308(),
                rotation, element.method_16628(templates, pos, rotation));
    }

    private static class_3784 single(String template, class_6880<class_5497> processors) {
        return class_3784.method_30435(template, processors).apply(class_3785.class_3786.field_16687);
    }

    private static class_2338 turn(class_2338 model, class_2470 rotation) {
        // No mirror and the origin as pivot, so the model offset only turns around the corner.
        return class_3499.method_15168(model, class_2415.field_11302, rotation, class_2338.field_10980);
    }

    /** A column at depth {@code dt} along the outward ray, sampled once and cached. */
    private static class_4966 column(class_3195.class_7149 ctx, class_4966[] columns,
            class_2338 mouth, class_2338 outward, int dt) {
        // Columns are costly to sample and each distance is read by up to three floor checks, so
        // each is built once per rotation.
        if (columns[dt] == null) {
            int sx = mouth.method_10263() + outward.method_10263() * dt;
            int sz = mouth.method_10260() + outward.method_10260() * dt;
            columns[dt] = ctx.comp_562().method_26261(sx, sz, ctx.comp_569(), ctx.comp_564());
        }
        return columns[dt];
    }

    // Solid, dry floor with three blocks of air above it.
    private static boolean cave(class_4966 col, int y) {
        class_2680 floor = col.method_32892(y);
        // Air or any fluid at the floor is rejected, so the tunnel never ends in water or lava.
        if (floor.method_26215() || !floor.method_26227().method_15769()) return false;
        return col.method_32892(y + 1).method_26215()
                && col.method_32892(y + 2).method_26215()
                && col.method_32892(y + 3).method_26215();
    }
}
