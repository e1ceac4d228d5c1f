package com.example.hookah;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_238;
import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_3218;

/** Now and then a hookah master arrives near a player, as a wandering trader does. */
public final class HookahMasterSpawner {
    /** Ticks between tries, one try in CHANCE succeeding. */
    private static final int INTERVAL = 1200, CHANCE = 4;
    /** How far from the player he arrives, and how near another master keeps him away. */
    private static final int RANGE = 16, NEAR = 48;

    private HookahMasterSpawner() {}

    public static void tick(class_3218 world) {
        // One try every 1200 ticks, passing one time in four: about every 4800 ticks on average.
        if (world.method_8510() % INTERVAL != 0 || world.field_9229.method_43048(CHANCE) != 0) return;
        List<? extends class_1657> players = world.method_18456();
        if (players.isEmpty()) return;
        // One online player is picked at random.
        class_1657 player = players.get(world.field_9229.method_43048(players.size()));
        class_2338 p = class_2338.method_49638(player.method_19538());
        // Any master within 48 blocks of that player stops the spawn.
        if (!world.method_8390(HookahMasterEntity.class, new class_238(p).method_1014(NEAR), m -> true).isEmpty()) return;
        // x and z are offset by -16 to 16; y comes from the heightmap at that column.
        class_2338 at = world.method_8598(class_2902.class_2903.field_13197, p.method_10069(
                world.field_9229.method_43048(2 * RANGE + 1) - RANGE, 0, world.field_9229.method_43048(2 * RANGE + 1) - RANGE));
        HookahMasterEntity master = HookahMod.HOOKAH_MASTER.method_5883(world);
        // No entity could be made: nothing spawns.
        if (master == null) return;
        // Centred on the block, facing a random direction.
        master.method_5808(at.method_10263() + 0.5, at.method_10264(), at.method_10260() + 0.5,
                world.field_9229.method_43057() * 360, 0);
        world.method_8649(master);
    }
}
