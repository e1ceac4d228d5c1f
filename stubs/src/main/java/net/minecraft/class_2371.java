// Stand-in for Minecraft 1.20.1's DefaultedList: not the game's code, a fixed-size list with a default element.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_2371<E> extends AbstractList<E> {
    private final List<E> items;
    private final E fallback;
    private class_2371(List<E> items, E fallback) { this.items = items; this.fallback = fallback; }
    public static <E> class_2371<E> method_10213(int size, E fallback) { return new class_2371<>(new ArrayList<>(Collections.nCopies(size, fallback)), fallback); } // ofSize
    public E get(int i) { return items.get(i); }
    /**
     * Null becomes the default here; the game throws.
     */
    public E set(int i, E e) { return items.set(i, e == null ? fallback : e); }
    public int size() { return items.size(); }
    public void clear() { Collections.fill(items, fallback); }
}
