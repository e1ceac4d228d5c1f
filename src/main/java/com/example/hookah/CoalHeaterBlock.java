/*
 * Defines the heater block, which keeps two boolean state properties: POWERED mirrors whether the
 * block receives redstone power, and LIT is written back by its block entity while heating.
 * Neighbour updates refresh POWERED, and a use on the server opens the block entity's menu. The
 * server-side ticker hands every tick to CoalHeaterBlockEntity.tick, which reads POWERED and sets
 * LIT.
 */
package com.example.hookah;

import net.minecraft.class_1264;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

/** Heats hookah coal while powered by redstone; LIT while heating. */
public class CoalHeaterBlock extends class_2248 implements class_2343 {
    public static final class_2746 LIT = class_2741.field_12548;
    public static final class_2746 POWERED = class_2741.field_12484;

    public CoalHeaterBlock(class_4970.class_2251 settings) {
        super(settings);
        // Both properties start false; placement sets POWERED from the spot's redstone, and LIT is
        // only changed from the block entity's tick.
        method_9590(method_9564().method_11657(LIT, false).method_11657(POWERED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Registering both properties here is what makes the with-calls on LIT and POWERED valid
        // for this block's states.
        builder.method_11667(LIT, POWERED);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Setting POWERED at placement lets a heater placed beside an active redstone source heat
        // from its first tick, without waiting for a neighbour update.
        return method_9564().method_11657(POWERED, ctx.method_8045().method_49803(ctx.method_8037()));
    }

    @Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 source, class_2338 sourcePos, boolean notify) {
        boolean powered = world.method_49803(pos);
        // Writes only on a change, so neighbour updates that leave the power as it was cause no
        // block-state write.
        if (powered != state.method_11654(POWERED)) world.method_8652(pos, state.method_11657(POWERED, powered), 3);
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player,
                                  class_1268 hand, class_3965 hit) {
        // The menu opens only on the server; the client still returns success, so the hand swings
        // without opening anything locally.
        if (!world.field_9236 && world.method_8321(pos) instanceof CoalHeaterBlockEntity be) player.method_17355(be);
        return class_1269.method_29236(world.field_9236);
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Drops the slots only when the block becomes a different block; a state change of this
        // same block, such as LIT or POWERED flipping, keeps the block entity and its items.
        if (!state.method_27852(newState.method_26204()) && world.method_8321(pos) instanceof CoalHeaterBlockEntity be)
            class_1264.method_5451(world, pos, be);
        super.method_9536(state, world, pos, newState, moved);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new CoalHeaterBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // No ticker on the client and none for any other block entity type, so the cast in the
        // lambda only ever sees a CoalHeaterBlockEntity.
        return world.field_9236 || type != HookahMod.COAL_HEATER_BLOCK_ENTITY ? null
                : (w, p, s, be) -> ((CoalHeaterBlockEntity) be).tick(w, p, s);
    }
}
