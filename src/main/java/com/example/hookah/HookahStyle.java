/*
 * Describes each hookah model variant as fixed geometry: block height in sections, hose count, a
 * hose port point and bowl top in sixteenth-of-a-block pixels, a hose texture with UV sample
 * points, and a list of collision boxes. Port positions and collision shapes are both computed in
 * model pixels, turned about the block centre by displayRotate for the facing, and then divided by
 * 16 into block units. Collision shapes are built lazily, once per facing, and cached per section
 * in the shapes map.
 */
package com.example.hookah;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2960;

/**
 * Each box row is {x0, y0, z0, x1, y1, z1} in pixels with y measured from the base block's floor,
 * so y values above 16 reach into the blocks stacked above.
 */
public enum HookahStyle {
    //              h, hoses, port(x,y,z), bowlTop,  hose texture,                hu, hv, ru, rv, hthk, collision boxes
    CLASSIC      (1, 1, 14.4,  9.4, 8.0, 24.8, "textures/block/hookah.png",          0, 1, 1, 1, 0.075f, new double[][] {
            { 2.4,  0.0, 2.4, 13.6, 24.0, 13.6 }}),
    HEART          (1, 1,  8.0,  9.9, 10.9, 15.6, "textures/block/hookah_heart.png",        0, 0, 1, 0, 0.060f, new double[][] {
            { 4.6,  0.0, 4.6, 11.4,  2.4, 11.4 },
            { 5.9,  2.0, 4.2, 10.1,  9.2, 11.8 },
            { 5.9,  9.2, 5.6, 10.1, 15.6, 11.0 } }),
    SKULL          (2, 3,  8.0, 21.8, 11.8, 31.7, "textures/block/hookah_skull.png",         0, 0, 1, 0, 0.072f, new double[][] {
            { 1.5,  0.0, 2.0, 14.5, 15.0, 14.0 },
            { 5.8, 15.0, 5.8, 10.2, 26.6, 12.0 },
            { 2.7, 26.6, 2.7, 13.3, 27.2, 13.3 },
            { 5.1, 27.2, 5.1, 10.9, 31.7, 10.9 } }),
    ORIENTAL     (2, 2,  8.0, 18.95, 4.6, 31.8, "textures/block/hookah_oriental.png",      0, 0, 1, 0, 0.080f, new double[][] {
            { 3.4,  0.0, 3.4, 12.6,  9.0, 12.6 },
            { 6.0,  9.0, 6.0, 10.0, 17.0, 10.0 },
            { 6.4, 17.0, 4.6,  9.6, 27.6, 11.0 },
            { 4.25,27.6,4.25,11.75,28.3,11.75 },
            { 5.5, 28.3, 5.5, 10.5, 31.8, 10.5 } }),
    AK47           (3, 4,  8.0, 11.2, 11.3, 47.8, "textures/block/hookah_ak47.png",         0, 0, 1, 0, 0.075f, new double[][] {
            { 2.3,  0.0, 2.3, 13.7,  6.0, 13.7 },
            { 4.5,  6.0, 4.5, 11.5, 12.6, 11.5 },
            { 7.0, 12.6, 1.2,  9.0, 43.6, 10.4 },
            {1.75, 43.6, 1.75,14.25, 46.1, 14.25 },
            { 6.0, 46.1, 6.0, 10.0, 47.8, 10.0 } }),
    // Pack models
    PACK_CLASSIC (2,1,10.9,18.5,8.0,31.3,"textures/block/hookah_classic.png",0,0,1,0,0.053f,
            new double[][]{ {3.5,0,3.5,12.5,11,12.5},{5.9,11,5.9,10.1,13.5,10.1},{6.4,13.5,6.4,9.6,26,9.6},{3.2,26,3.2,12.8,27.2,12.8},{5.8,27.2,5.8,10.2,31.3,10.2} }),
    /**
     * These pack variants repeat the PACK_CLASSIC numbers and differ only in their texture path.
     */
    PACK_GOLD    (2,1,10.9,18.5,8.0,31.3,"textures/block/hookah_gold.png",   0,0,1,0,0.053f,
            new double[][]{ {3.5,0,3.5,12.5,11,12.5},{5.9,11,5.9,10.1,13.5,10.1},{6.4,13.5,6.4,9.6,26,9.6},{3.2,26,3.2,12.8,27.2,12.8},{5.8,27.2,5.8,10.2,31.3,10.2} }),
    PACK_CRYSTAL (2,1,10.9,18.5,8.0,31.3,"textures/block/hookah_crystal.png",0,0,1,0,0.053f,
            new double[][]{ {3.5,0,3.5,12.5,11,12.5},{5.9,11,5.9,10.1,13.5,10.1},{6.4,13.5,6.4,9.6,26,9.6},{3.2,26,3.2,12.8,27.2,12.8},{5.8,27.2,5.8,10.2,31.3,10.2} }),
    PACK_MECHANICAL(2,1,10.9,18.5,8.0,31.3,"textures/block/hookah_mechanical.png",0,0,1,0,0.053f,
            new double[][]{ {3.5,0,3.5,12.5,11,12.5},{5.9,11,5.9,10.1,13.5,10.1},{6.4,13.5,6.4,9.6,26,9.6},{3.2,26,3.2,12.8,27.2,12.8},{5.8,27.2,5.8,10.2,31.3,10.2} }),
    PACK_NETHERITE(2,1,10.9,18.5,8.0,31.3,"textures/block/hookah_netherite.png",0,0,1,0,0.053f,
            new double[][]{ {3.5,0,3.5,12.5,11,12.5},{5.9,11,5.9,10.1,13.5,10.1},{6.4,13.5,6.4,9.6,26,9.6},{3.2,26,3.2,12.8,27.2,12.8},{5.8,27.2,5.8,10.2,31.3,10.2} }),
    MOTHER_TEARS  (2,1,13.3,11.6,8.0,29.2,"textures/block/hookah_mother_tears.png",0,0,1,0,0.053f,
            new double[][]{ {1.0,0,1.0,15.0,1.4,15.0},{2.6,1.4,5.2,7.8,30.4,10.8},{7.6,1.4,5.2,13.2,10,10.8},{9.6,10,7.4,11.2,19.2,8.6},{7.8,19.2,5.6,13.0,29.2,10.4} }),
    BOILERMAKER   (2,2,12.4,18.6,8.0,31.6,"textures/block/hookah_boilermaker.png",0,0,1,0,0.053f,
            new double[][]{ {3.6,0,3.6,12.4,12.3,12.4},{5.5,12.3,5.5,10.5,17.6,10.5},{6.6,17.6,6.6,9.4,28,9.4},{2.4,28,2.4,13.6,29,13.6},{5.9,29,5.9,10.1,31.6,10.1} }),
    FRENCH_DREAM  (2,4,13.2,10.2,8.0,31.6,"textures/block/hookah_french_dream.png",0,0,1,0,0.053f,
            new double[][]{ {1.2,0,1.2,14.8,7.2,14.8},{3.4,7.2,3.4,12.6,14.8,12.6},{6.0,14.8,6.0,10.0,27.2,10.0},{2.4,27.2,2.4,13.6,28.3,13.6},{5.7,28.3,5.7,10.3,31.6,10.3} }),
    LOYAL_SERVANT (3,6,11.0,36.8,8.0,45.6,"textures/block/hookah_loyal_servant.png",0,0,1,0,0.053f,
            new double[][]{ {0.4,0,0.4,15.6,0.5,15.6},{1.2,0.5,4.2,14.4,26.6,11.8},{2.6,26.6,2.6,13.4,27.9,13.4},{5.0,27.9,5.0,11.0,35.6,11.0},{6.2,35.6,6.2,9.8,45.6,9.8} }),
    /**
     * With 10 hoses this variant takes the circular port spread in port, and its fourth box
     * overlaps the third in height, which the union in shape absorbs.
     */
    TUTANKHAMUN   (2,10,11.4,13.8,8.0,31.6,"textures/block/hookah_tutankhamun.png",0,0,1,0,0.053f,
            new double[][]{ {3.4,0,3.4,12.6,11,12.6},{5.3,11,5.3,10.7,15.2,10.7},{6.0,15.2,6.0,10.0,26.6,10.0},{7.0,19,2.6,9.0,23,13.4},{2.4,26.6,2.4,13.6,27.8,13.6},{5.7,27.8,5.7,10.3,31.6,10.3} }),
    /**
     * Shares every number with AK47 except the texture path.
     */
    AK47_DIAMOND  (3,4,8.0,11.2,11.3,47.8,"textures/block/hookah_ak47_diamond.png",0,0,1,0,0.075f,
            new double[][]{{2.3,0,2.3,13.7,6,13.7},{4.5,6,4.5,11.5,12.6,11.5},{7,12.6,1.2,9,43.6,10.4},{1.75,43.6,1.75,14.25,46.1,14.25},{6,46.1,6,10,47.8,10}});

    /**
     * Number of stacked 16-pixel sections the model spans; shape builds one collision section per
     * unit.
     */
    public final int height;
    /**
     * Above 4, ports are spread evenly around a circle; otherwise they take quarter-turn
     * positions.
     */
    public final int hoses;
    private final double portX, portY, portZ, bowlTop;
    public final class_2960 hoseTexture;
    public final float hoseU, hoseV, ribU, ribV, hoseHalfThick;
    /**
     * Raw unrotated boxes; kept so shape can rotate and slice them for any facing.
     */
    private final double[][] boxes;
    /**
     * Filled lazily by shape; each array has one entry per section.
     */
    private final Map<class_2350, class_265[]> shapes = new EnumMap<>(class_2350.class);

    HookahStyle(int height, int hoses, double portX, double portY, double portZ, double bowlTop,
                String hoseTexture, int hoseCellX, int hoseCellY, int ribCellX, int ribCellY,
                float hoseHalfThick, double[][] boxes) {
        this.height = height;
        this.hoses = hoses;
        this.portX = portX;
        this.portY = portY;
        this.portZ = portZ;
        this.bowlTop = bowlTop;
        // The first argument is the namespace, so all textures resolve under "hookah".
        this.hoseTexture = new class_2960("hookah", hoseTexture);
        // Maps a cell of a 16-by-16 grid to the UV of its centre, e.g. cell 1 gives (1 + 0.5) / 16
        // = 0.09375.
        this.hoseU = (hoseCellX + 0.5f) / 16f;
        this.hoseV = (hoseCellY + 0.5f) / 16f;
        this.ribU = (ribCellX + 0.5f) / 16f;
        this.ribV = (ribCellY + 0.5f) / 16f;
        this.hoseHalfThick = hoseHalfThick;
        this.boxes = boxes;
    }

    /**
     * Works on x and z only; y is left alone because every facing turns about the vertical axis.
     */
    private static double[] displayRotate(double x, double z, class_2350 facing) {
        // Rotates a model-space point (pixels) around the block centre for the given facing.
        double dx = x - 8.0, dz = z - 8.0;
        return switch (facing) {
            // A quarter turn: (dx, dz) becomes (-dz, dx); e.g. point (14.4, 8.0) gives (8.0,
            // 14.4).
            case field_11035 -> new double[] { 8.0 - dz, 8.0 + dx };
            // A half turn mirrors both offsets through the centre.
            case field_11039 -> new double[] { 8.0 - dx, 8.0 - dz };
            case field_11043 -> new double[] { 8.0 + dz, 8.0 - dx };
            default    -> new double[] { x, z };
        };
    }

    /** World position of the insertion port, rotated to the block's facing. */
    public class_243 port(class_2338 pos, class_2350 facing) {
        // Index 0 always resolves to the unrotated port itself before the facing turn.
        return port(pos, facing, 0);
    }

    /** World position of the Nth hose insertion port. */
    public class_243 port(class_2338 pos, class_2350 facing, int index) {
        double[] rel;
        // Offsets from the block centre (8, 8) in pixels; the port's height is kept apart, since
        // no branch changes it.
        double dx = portX - 8.0, dz = portZ - 8.0;
        // Circular case: keeps the port's distance from centre and steps its angle by a full turn
        // divided by hoses. E.g. TUTANKHAMUN has dx 3.4 and dz 0, so index 3 lands at 108 degrees,
        // about (6.95, 11.23).
        if (hoses > 4) {
            double base = Math.atan2(dz, dx);
            // index % hoses wraps indices past the last port back to the first.
            double angle = base + Math.PI * 2.0 * (index % hoses) / hoses;
            double radius = Math.sqrt(dx * dx + dz * dz);
            rel = new double[] { 8.0 + Math.cos(angle) * radius, 8.0 + Math.sin(angle) * radius };
        } else {
            // Up to four ports are the base port turned by 0, 180, 90 or 270 degrees; for CLASSIC
            // (dx 6.4) index 1 is (1.6, 8.0). A negative index leaves a negative remainder and
            // falls to default.
            rel = switch (index % 4) {
                case 1 -> new double[] { 8.0 - dx, 8.0 - dz };
                case 2 -> new double[] { 8.0 - dz, 8.0 + dx };
                case 3 -> new double[] { 8.0 + dz, 8.0 - dx };
                default -> new double[] { portX, portZ };
            };
        }
        // The per-hose turn is applied first, then the block facing turn.
        double[] r = displayRotate(rel[0], rel[1], facing);
        return new class_243(pos.method_10263() + r[0] / 16.0, pos.method_10264() + portY / 16.0,
                        pos.method_10260() + r[1] / 16.0);
    }

    /** Height of the bowl top in blocks. */
    public double bowlTop() {
        // Converts pixels to blocks, e.g. CLASSIC 24.8 gives 1.55.
        return bowlTop / 16.0;
    }

    private static class_265 cube(double x0, double y0, double z0, double x1, double y1, double z1) {
        // x and z are reordered because rotation can swap which corner is smaller; y needs no
        // reorder since shape only passes y0 below y1.
        return class_259.method_1081(Math.min(x0, x1) / 16.0, y0 / 16.0, Math.min(z0, z1) / 16.0,
                         Math.max(x0, x1) / 16.0, y1 / 16.0, Math.max(z0, z1) / 16.0);
    }

    /** Collision shape of one body section, rotated to the block's facing. */
    public class_265 shape(class_2350 facing, int part) {
        class_265[] byPart = shapes.computeIfAbsent(facing, f -> {
            class_265[] out = new class_265[height];
            for (int p = 0; p < height; p++) {
                class_265 section = class_259.method_1073();
                // A height-1 model has no upper clip, so CLASSIC's 24-pixel box stays whole in its
                // single section.
                double lo = p * 16.0, hi = height == 1 ? Double.MAX_VALUE : lo + 16.0;
                for (double[] b : boxes) {
                    // Clips the box to this section's 16-pixel band; for SKULL the box from 15.0
                    // to 26.6 gives 15 to 16 in section 0 and 16 to 26.6 in section 1.
                    double y0 = Math.max(b[1], lo), y1 = Math.min(b[4], hi);
                    // Skips boxes missing this band or leaving a sliver thinner than 0.01 pixels.
                    if (y1 - y0 < 0.01) continue;
                    // Opposite corners are rotated separately, so cube reorders them afterwards.
                    double[] a = displayRotate(b[0], b[2], f);
                    double[] c = displayRotate(b[3], b[5], f);
                    section = class_259.method_1084(section, cube(a[0], y0 - lo, a[1], c[0], y1 - lo, c[1]));
                }
                // If method_1110 holds for the combined section, a thin central column from 0.4 to
                // 0.6 spanning the full section height is used instead.
                out[p] = section.method_1110() ? class_259.method_1081(0.4, 0.0, 0.4, 0.6, 1.0, 0.6) : section.method_1097();
            }
            return out;
        });
        // A part at or beyond height is clamped to the top section.
        return byPart[Math.min(part, height - 1)];
    }
}
