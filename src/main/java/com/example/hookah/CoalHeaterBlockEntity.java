/*
 * Holds the heater's input and output stacks and a heating counter, and turns one hookah coal into
 * one hot hookah coal every HEAT_TICKS ticks while the block's POWERED property is true. The
 * server ticker set up by CoalHeaterBlock calls tick, which advances or resets progress and writes
 * the block's LIT property. The anonymous property delegate exposes progress to CoalHeaterMenu,
 * which syncs it to the client. Items and progress are saved and loaded under the block entity's
 * tag, and the inventory methods work directly on the two-element list.
 */
package com.example.hookah;

import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3908;
import net.minecraft.class_3913;

/** The heater's two slots (hookah coal in, hot coal out) and its heating progress. */
public class CoalHeaterBlockEntity extends class_2586 implements class_1263, class_3908 {
    /**
     * Slot indices into items; the menu adds the container's slots in the same order, so these are
     * also the menu's first two slot indices.
     */
    public static final int SLOT_IN = 0, SLOT_OUT = 1;
    /** Ticks to heat one coal. */
    public static final int HEAT_TICKS = 200;

    /**
     * Fixed at size two and filled with the empty stack, so get for slot 0 or 1 always returns a
     * stack.
     */
    private final class_2371<class_1799> items = class_2371.method_10213(2, class_1799.field_8037);
    private int progress;

    /**
     * One synced value, the progress; any index reads and writes the same field because the size
     * is 1.
     */
    private final class_3913 data = new class_3913() {
        @Override
        public int method_17390(int i) {
            return progress;
        }

        @Override
        public void method_17391(int i, int value) {
            progress = value;
        }

        @Override
        public int method_17389() {
            return 1;
        }
    };

    public CoalHeaterBlockEntity(class_2338 pos, class_2680 state) {
        super(HookahMod.COAL_HEATER_BLOCK_ENTITY, pos, state);
    }

    /** While powered and holding hookah coal with room for the result, heats one coal at a time. */
    void tick(class_1937 world, class_2338 pos, class_2680 state) {
        class_1799 in = items.get(SLOT_IN), out = items.get(SLOT_OUT);
        // Heating needs all three at once: power, hookah coal in the input, and an output that is
        // empty or holds hot coal below its max count; once the output is full, heating stops.
        boolean heating = state.method_11654(CoalHeaterBlock.POWERED) && in.method_31574(HookahMod.HOOKAH_COAL)
                && (out.method_7960() || out.method_31574(HookahMod.HOT_HOOKAH_COAL) && out.method_7947() < out.method_7914());
        if (heating) {
            // Progress counts 1, 2, and so on, and on the tick it reaches 200 it resets to 0 and
            // one coal moves, so each coal takes exactly HEAT_TICKS heating ticks.
            if (++progress >= HEAT_TICKS) {
                progress = 0;
                in.method_7934(1);
                // An empty output gets a new stack, because incrementing the empty stack would not
                // make a hot coal.
                if (out.method_7960()) items.set(SLOT_OUT, new class_1799(HookahMod.HOT_HOOKAH_COAL));
                else out.method_7933(1);
            }
            // Marks dirty on every heating tick so the changed progress and stacks are saved.
            method_5431();
        } else if (progress > 0) {
            progress = 0;
            method_5431();
        }
        // Writes LIT only when it differs from heating, so a steady heater causes no block-state
        // write each tick.
        if (state.method_11654(CoalHeaterBlock.LIT) != heating)
            world.method_8652(pos, state.method_11657(CoalHeaterBlock.LIT, heating), 3);
    }

    @Override
    public void method_11014(class_2487 tag) {
        super.method_11014(tag);
        // Cleared first so a slot missing from the tag reads as empty instead of keeping the
        // previous stack.
        items.clear();
        class_1262.method_5429(tag, items);
        // Read back under the same key that method_11007 writes; a tag without it gives 0.
        progress = tag.method_10550("Progress");
    }

    @Override
    protected void method_11007(class_2487 tag) {
        super.method_11007(tag);
        // The true flag writes the item list even when every slot is empty, so loading it clears
        // old stacks.
        class_1262.method_5427(tag, items, true);
        tag.method_10569("Progress", progress);
    }

    @Override
    public int method_5439() {
        return items.size();
    }

    @Override
    public boolean method_5442() {
        return items.stream().allMatch(class_1799::method_7960);
    }

    @Override
    public class_1799 method_5438(int slot) {
        return items.get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int count) {
        return class_1262.method_5430(items, slot, count);
    }

    @Override
    public class_1799 method_5441(int slot) {
        return class_1262.method_5428(items, slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        items.set(slot, stack);
    }

    /** Only hookah coal goes in, and only into the input slot. */
    @Override
    public boolean method_5437(int slot, class_1799 stack) {
        // Refuses everything for the output slot, so the menu's output slot accepts no placed item
        // and can only be emptied.
        return slot == SLOT_IN && stack.method_31574(HookahMod.HOOKAH_COAL);
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return class_1263.method_49105(this, player);
    }

    @Override
    public void method_5448() {
        items.clear();
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43471("container.hookah.coal_heater");
    }

    @Override
    public class_1703 createMenu(int id, class_1661 inv, class_1657 player) {
        // The menu gets this block entity as its container and the live delegate, so on the server
        // it sees slot changes and progress directly.
        return new CoalHeaterMenu(id, inv, this, data);
    }
}
