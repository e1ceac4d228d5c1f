/*
 * Lays out the heater's two container slots and the player's 36 inventory slots, and shares
 * heating progress with the client through a property delegate. On the server it wraps the block
 * entity and its delegate; on the client, the two-argument constructor builds an empty local
 * inventory and a one-value array that syncing fills. Shift-clicks move stacks between the two
 * groups.
 */
package com.example.hookah;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_3913;
import net.minecraft.class_3919;

/** The heater's menu: coal in, hot coal out, over the player inventory. */
public class CoalHeaterMenu extends class_1703 {
    private final class_1263 container;
    private final class_3913 data;

    /** Client side: empty stand-ins the server fills. */
    public CoalHeaterMenu(int id, class_1661 inv) {
        this(id, inv, new class_1277(2), new class_3919(1));
    }

    public CoalHeaterMenu(int id, class_1661 inv, class_1263 container, class_3913 data) {
        super(HookahMod.COAL_HEATER_MENU, id);
        this.container = container;
        this.data = data;
        for (int i = 0; i < 2; i++) {
            int slot = i;
            // The input sits at x 56 and the output at x 116 (56 + 60), both at y 35. Each slot
            // defers to the container's method_5437, so only the input slot accepts a placed item.
            method_7621(new class_1735(container, i, 56 + i * 60, 35) {
                @Override
                public boolean method_7680(class_1799 stack) {
                    return container.method_5437(slot, stack);
                }
            });
        }
        // Menu slots 2 to 28 are player inventory indices 9 to 35 (row r, column c is index c + r
        // * 9 + 9), and menu slots 29 to 37 are the hotbar, indices 0 to 8.
        for (int r = 0; r < 3; r++)
            for (int c = 0; c < 9; c++) method_7621(new class_1735(inv, c + r * 9 + 9, 8 + c * 18, 84 + r * 18));
        for (int c = 0; c < 9; c++) method_7621(new class_1735(inv, c, 8 + c * 18, 142));
        // Registers the delegate so its value is sent to the client, where progress reads it.
        method_17360(data);
    }

    /** Heating progress of the current coal, 0 to 1. */
    public float progress() {
        // Index 0 divided by HEAT_TICKS: 100 gives 0.5.
        return data.method_17390(0) / (float) CoalHeaterBlockEntity.HEAT_TICKS;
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
        // From the heater (index 0 or 1), the stack goes to the player slots, trying from the end
        // first; from the player, it may only go into slot 0, the input. An empty result tells the
        // caller nothing moved.
        if (index < 2 ? !method_7616(stack, 2, field_7761.size(), true) : !method_7616(stack, 0, 1, false))
            return class_1799.field_8037;
        // The merge shrank the stack in place, so the source slot is cleared when empty or marked
        // changed otherwise.
        if (stack.method_7960()) slot.method_7673(class_1799.field_8037);
        else slot.method_7668();
        return copy;
    }
}
