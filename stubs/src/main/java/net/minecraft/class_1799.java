// Stand-in for Minecraft 1.20.1's ItemStack: not the game's code; an item, a count, damage and NBT.
package net.minecraft;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1935) null, 0); // EMPTY
    private final class_1792 item;
    private int count;
    private class_2487 nbt;
    public class_1799(class_1935 item) { this(item, 1); }
    public class_1799(class_1935 item, int count) { this.item = item == null ? null : item.method_8389(); this.count = count; }
    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; } // getItem
    public boolean method_7960() { return this == field_8037 || item == null || item == class_1802.field_8162 || count <= 0; } // isEmpty
    public boolean method_31574(class_1792 i) { return method_7909() == i; } // isOf
    public int method_7947() { return method_7960() ? 0 : count; } // getCount
    public void method_7939(int n) { if (this != field_8037) count = n; } // setCount
    public void method_7933(int n) { method_7939(count + n); } // increment
    public void method_7934(int n) { method_7939(count - n); } // decrement
    public int method_7914() { return method_7909().method_7882(); } // getMaxCount
    public boolean method_7946() { return method_7914() > 1; } // isStackable
    public class_1799 method_7972() { // copy
        if (method_7960()) return field_8037;
        class_1799 c = new class_1799(item, count);
        if (nbt != null) c.nbt = nbt.method_10553();
        return c;
    }
    public class_1799 method_7971(int n) { class_1799 c = method_7972(); int m = Math.min(n, count); c.method_7939(m); method_7934(m); return c; } // split
    public boolean method_7985() { return nbt != null && !nbt.method_33133(); } // hasNbt
    public class_2487 method_7969() { return nbt; } // getNbt
    public class_2487 method_7948() { if (nbt == null) nbt = new class_2487(); return nbt; } // getOrCreateNbt
    public void method_7980(class_2487 n) { nbt = n; } // setNbt
    public int method_7919() { return nbt == null ? 0 : nbt.method_10550("Damage"); } // getDamage
    public void method_7974(int d) { method_7948().method_10569("Damage", Math.max(0, d)); } // setDamage
    public int method_7936() { return method_7909().method_7841(); } // getMaxDamage
    public boolean method_7963() { return method_7909().method_7846(); } // isDamageable
    /** Adds damage; true when the stack broke. */
    public boolean method_7970(int amount, class_5819 random, class_3222 player) { // damage
        if (!method_7963()) return false;
        method_7974(method_7919() + amount);
        return method_7919() >= method_7936();
    }
    public class_2561 method_7964() { return method_7909().method_7848(); } // getName
    public static boolean method_31577(class_1799 a, class_1799 b) { // canCombine
        return a.method_7909() == b.method_7909() && java.util.Objects.equals(a.nbt, b.nbt);
    }
    public static boolean method_7973(class_1799 a, class_1799 b) { return a.method_7947() == b.method_7947() && method_31577(a, b); } // areEqual
    public class_2487 method_7953(class_2487 out) { // writeNbt
        out.method_10582("id", String.valueOf(class_7923.field_41178.method_10221(method_7909())));
        // Writes the count as an int, while the game's ItemStack stores Count as a byte.
        out.method_10569("Count", method_7947());
        if (nbt != null) out.method_10566("tag", nbt.method_10553());
        return out;
    }
    public static class_1799 method_7915(class_2487 in) { // fromNbt
        class_1792 i = class_7923.field_41178.method_10223(new class_2960(in.method_10558("id")));
        if (i == null) return field_8037;
        class_1799 s = new class_1799(i, in.method_10550("Count"));
        if (in.method_10545("tag")) s.nbt = in.method_10562("tag");
        return s;
    }
    public String toString() { return method_7947() + " " + method_7909(); }
}
