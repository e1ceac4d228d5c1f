/*
 * Builds the hookah's screen handler: three container slots at fixed positions above the player's
 * 36 inventory slots, plus two synced integers read for the coal display. On the server, the
 * constructor receives the block entity's container and delegate. On the client, fromNetwork reads
 * the position and style from the opening packet and builds a local three-slot inventory and a
 * two-value array that syncing fills. Shift-clicks move stacks between the container and the
 * player's slots.
 */
package com.example.hookah;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_3913;
import net.minecraft.class_3919;

/** The hookah's menu: coal, tobacco and water slots over the player inventory. */
public class HookahMenu extends class_1703 {
    /**
     * Screen x and y of container slots 0, 1 and 2, in that order.
     */
    private static final int[][] SLOT_XY = { { 17, 23 }, { 53, 23 }, { 35, 59 } };

    public final HookahStyle style;
    private final class_1263 container;
    private final class_3913 data;

    public HookahMenu(int id, class_1661 inv, class_1263 container, class_3913 data, HookahStyle style, class_2338 pos) {
        super(HookahMod.HOOKAH_MENU, id);
        this.style = style;
        this.container = container;
        this.data = data;
        // Each container slot asks the container's method_5437, so the block entity decides what
        // may go into each slot.
        for (int i = 0; i < 3; i++) {
            int slot = i;
            method_7621(new class_1735(container, i, SLOT_XY[i][0], SLOT_XY[i][1]) {
                @Override
                public boolean method_7680(class_1799 stack) {
                    return container.method_5437(slot, stack);
                }
            });
        }
        // Menu slots 3 to 29 are player inventory indices 9 to 35 and menu slots 30 to 38 are the
        // hotbar; rows start at y 112 and the hotbar sits at y 170.
        for (int r = 0; r < 3; r++)
            for (int c = 0; c < 9; c++) method_7621(new class_1735(inv, c + r * 9 + 9, 8 + c * 18, 112 + r * 18));
        for (int c = 0; c < 9; c++) method_7621(new class_1735(inv, c, 8 + c * 18, 170));
        // Syncs both values to the client, where coalFraction and burnTicks read them.
        method_17360(data);
    }

    /** Client side: pos then style, in the order the block entity writes them. */
    public static HookahMenu fromNetwork(int id, class_1661 inv, class_2540 buf) {
        // The read order must match the writer: the position first, then the style enum.
        class_2338 pos = buf.method_10811();
        return new HookahMenu(id, inv, new class_1277(3), new class_3919(2), buf.method_10818(HookahStyle.class), pos);
    }

    public float coalFraction() {
        // Index 0 divided by index 1: 300 of 1200 gives 0.25.
        return data.method_17390(0) / (float) data.method_17390(1);
    }

    public int burnTicks() {
        return data.method_17390(0);
    }

    public class_1799 tobacco() {
        // Reads the container directly, so on the client it shows the synced stack in the tobacco
        // slot.
        return container.method_5438(HookahBlockEntity.SLOT_TOBACCO);
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return container.method_5443(player);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1735 slot = field_7761.get(index);
        if (!slot.method_7681()) return class_1799.field_8037;
        class_1799 stack = slot.method_7677(), copy = stack.method_7972();
        // Container stacks go to the player's slots, trying from the end first; player stacks try
        // slots 0 to 2 in order, and each slot's filter decides where they may go. An empty result
        // tells the caller nothing moved.
        if (index < 3 ? !method_7616(stack, 3, field_7761.size(), true) : !method_7616(stack, 0, 3, false))
            return class_1799.field_8037;
        // The merge shrank the stack in place, so the source slot is cleared when empty or marked
        // changed otherwise.
        if (stack.method_7960()) slot.method_7673(class_1799.field_8037);
        else slot.method_7668();
        return copy;
    }
}
