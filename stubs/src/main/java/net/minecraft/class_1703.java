// Stand-in for Minecraft 1.20.1's ScreenHandler: not the game's code; a menu's slots and synced properties, and the
// slot clicks a player makes in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    public final List<class_1735> field_7761 = new ArrayList<>(); // slots
    private final List<class_1735> slots = field_7761;
    public final List<class_3913> properties = new ArrayList<>();
    private final class_3917<?> type;
    public final int field_7763; // syncId
    private class_1799 cursor = class_1799.field_8037;
    protected class_1703(class_3917<?> type, int syncId) { this.type = type; field_7763 = syncId; }
    public class_3917<?> method_17358() { return type; } // getType
    public List<class_1735> slots() { return slots; }
    protected class_1735 method_7621(class_1735 slot) { slot.field_7874 = slots.size(); slots.add(slot); return slot; } // addSlot
    protected void method_17360(class_3913 data) { properties.add(data); } // addProperties
    public abstract boolean method_7597(class_1657 player); // canUse
    public abstract class_1799 method_7601(class_1657 player, int index); // quickMove
    public class_1799 method_34255() { return cursor; } // getCursorStack
    public void method_34254(class_1799 s) { cursor = s; } // setCursorStack
    public class_1735 method_7611(int i) { return slots.get(i); } // getSlot
    public void method_7595(class_1657 player) { if (!cursor.method_7960()) player.method_31548().method_7394(cursor); cursor = class_1799.field_8037; } // onClosed
    /** Moves the stack into slots [start, end), merging first; true if anything moved. */
    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) { // insertItem
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.method_7960(); pass++)
            for (int k = 0; k < end - start && !stack.method_7960(); k++) {
                class_1735 s = slots.get(fromLast ? end - 1 - k : start + k);
                class_1799 in = s.method_7677();
                if (pass == 0 && !in.method_7960() && class_1799.method_31577(in, stack) && s.method_7680(stack)) {
                    int n = Math.min(stack.method_7947(), s.method_7676(in) - in.method_7947());
                    if (n > 0) { in.method_7933(n); stack.method_7934(n); s.method_7668(); moved = true; }
                } else if (pass == 1 && in.method_7960() && s.method_7680(stack)) {
                    s.method_7673(stack.method_7971(Math.min(stack.method_7947(), s.method_7676(stack))));
                    moved = true;
                }
            }
        return moved;
    }
    /** A click on a slot: a plain click picks up, places, merges or swaps with the cursor; a shift-click quick-moves. */
    public void method_7593(int index, int button, class_1713 action, class_1657 player) { // onSlotClick
        class_1735 s = slots.get(index);
        // Quick-moves once; the game repeats while the slot still holds the same item.
        if (action == class_1713.field_7794) { method_7601(player, index); return; }
        class_1799 in = s.method_7677();
        // The button is ignored: a right click takes the whole stack, not half as in the game.
        if (cursor.method_7960()) { if (!in.method_7960()) { cursor = in; s.method_7673(class_1799.field_8037); } return; }
        if (!s.method_7680(cursor)) return;
        if (in.method_7960()) s.method_7673(cursor.method_7971(Math.min(cursor.method_7947(), s.method_7676(cursor))));
        else if (class_1799.method_31577(in, cursor)) {
            int n = Math.min(cursor.method_7947(), s.method_7676(in) - in.method_7947());
            in.method_7933(n); cursor.method_7934(n); s.method_7668();
        } else { s.method_7673(cursor); cursor = in; }
        if (cursor.method_7960()) cursor = class_1799.field_8037;
    }
}
