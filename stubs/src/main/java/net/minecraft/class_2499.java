// Stand-in for Minecraft 1.20.1's NbtList: not the game's code, a list of NBT elements.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class class_2499 extends AbstractList<class_2520> implements class_2520 {
    private final List<class_2520> items = new ArrayList<>();
    public class_2520 get(int i) { return items.get(i); }
    public int size() { return items.size(); }
    public class_2520 set(int i, class_2520 e) { return items.set(i, e); }
    /**
     * Accepts any element type; Minecraft throws when it differs from the list's held type.
     */
    public void add(int i, class_2520 e) { items.add(i, e); }
    public class_2520 remove(int i) { return items.remove(i); }
    public byte method_10711() { return 9; }
    public class_2520 method_10707() { class_2499 l = new class_2499(); for (class_2520 e : items) l.add(e.method_10707()); return l; }
    public class_2487 method_10602(int i) { return i < size() && get(i) instanceof class_2487 c ? c : new class_2487(); } // getCompound
}
