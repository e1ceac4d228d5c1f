package com.example.hookah;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_5321;

/** Exhaled clouds that linger a while and haze the living things standing in them. */
public final class SmokeField {
    private SmokeField() {}

    /** Ticks a cloud lingers. */
    private static final int LIFE = 200;
    /** A player standing in this many clouds at once coughs. */
    private static final int THICK = 3;

    /**
     * One exhaled cloud: its dimension, where it hangs, its tobacco, and the ticks it has left.
     */
    private static final class Cloud {
        final class_5321<class_1937> world;
        final class_243 pos;
        final TobaccoType type;
        int left = LIFE;

        Cloud(class_5321<class_1937> world, class_243 pos, TobaccoType type) {
            this.world = world;
            this.pos = pos;
            this.type = type;
        }
    }

    /**
     * Shared by every world; each world's tick touches only its own clouds. Entries go when they
     * expire or on clear().
     */
    private static final List<Cloud> CLOUDS = new ArrayList<>();

    static void add(class_3218 world, class_243 pos, TobaccoType type) {
        CLOUDS.add(new Cloud(world.method_27983(), pos, type));
    }

    /**
     * Called for each server world every tick, so a cloud counts down only while its own world
     * ticks.
     */
    public static void tick(class_3218 world) {
        // Clouds act together every half second, so overlapping ones can be counted.
        boolean pulse = world.method_8510() % 10 == 0;
        Map<class_1657, Integer> inside = new HashMap<>();
        var it = CLOUDS.iterator();
        while (it.hasNext()) {
            Cloud c = it.next();
            if (c.world != world.method_27983()) continue;
            // A cloud is removed on the tick its count reaches 0: 200 ticks, 10 seconds, giving 20
            // pulses.
            if (--c.left <= 0) {
                it.remove();
                continue;
            }
            if (!pulse) continue;
            world.method_14199(c.type.particle(), c.pos.field_1352, c.pos.field_1351, c.pos.field_1350,
                    2, 0.5, 0.3, 0.5, 0.005);
            class_1291 haze = c.type.hazeEffect();
            // The block holding the cloud grown by one each way: a 3×3×3 block box.
            for (class_1309 e : world.method_18467(class_1309.class,
                    new class_238(class_2338.method_49638(c.pos)).method_1014(1))) {
                // Only a thing not already hazed by it is hazed, so the overlay does not restart.
                if (haze != null && !e.method_6059(haze)) TobaccoEffects.haze(e, c.type);
                // Counts how many clouds reach each player on this pulse. On other ticks the map
                // stays empty and nobody coughs.
                if (e instanceof class_1657 p) inside.merge(p, 1, Integer::sum);
            }
        }
        inside.forEach((p, n) -> {
            if (n >= THICK) Cough.mark(p);
        });
    }

    public static void clear() {
        CLOUDS.clear();
    }
}
