/*
 * Server-ticks a lounge through its block entity. The block creates a LoungeBlockEntity and hands
 * out a ticker only when field_9236 is false and the type matches. When the block is replaced, it
 * tells the entity to shut down.
 */
package com.example.hookah.lounge;

import com.example.hookah.HookahMod;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

/** The lounge's heart: its block entity runs the lounge. */
public class LoungeBlock extends class_2248 implements class_2343 {
    public LoungeBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new LoungeBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // The cast holds because the type was just compared with LOUNGE_BLOCK_ENTITY.
        return world.field_9236 || type != HookahMod.LOUNGE_BLOCK_ENTITY ? null
                : (w, p, s, be) -> LoungeBlockEntity.serverTick(w, p, s, (LoungeBlockEntity) be);
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Only a change to a different block shuts the lounge down, while a new state of the same
        // block keeps it, and the entity is read before the super call.
        if (!state.method_27852(newState.method_26204()) && world.method_8321(pos) instanceof LoungeBlockEntity be)
            be.shutdown();
        super.method_9536(state, world, pos, newState, moved);
    }
}
