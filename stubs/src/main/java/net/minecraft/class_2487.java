// Stand-in for Minecraft 1.20.1's NbtCompound: not the game's code, a map of names to NBT elements.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class class_2487 implements class_2520 {
    private final Map<String, Object> map = new LinkedHashMap<>();
    private <T> T get(String k, Class<T> type, T fallback) { Object v = map.get(k); return type.isInstance(v) ? type.cast(v) : fallback; }
    public byte method_10711() { return 10; }
    public class_2487 method_10553() { // copy
        class_2487 c = new class_2487();
        map.forEach((k, v) -> c.map.put(k, v instanceof class_2520 e ? e.method_10707() : v instanceof int[] a ? a.clone() : v instanceof long[] a ? a.clone() : v));
        return c;
    }
    public class_2520 method_10707() { return method_10553(); }
    /**
     * Prints Java map text such as {a=1}, not Minecraft's SNBT such as {a:1}, and equals compares
     * these strings.
     */
    public String toString() { return map.toString(); }
    public boolean equals(Object o) { return o instanceof class_2487 c && c.toString().equals(toString()); }
    public int hashCode() { return toString().hashCode(); }
    public Set<String> method_10541() { return map.keySet(); } // getKeys
    public boolean method_33133() { return map.isEmpty(); } // isEmpty
    public void method_10551(String k) { map.remove(k); } // remove
    public boolean method_10545(String k) { return map.containsKey(k); } // contains
    /**
     * Values put by putInt, putString and the like match only type 99, so after putInt contains(k,
     * 3) is false; Minecraft matches the exact type id.
     */
    public boolean method_10573(String k, int type) { return map.get(k) instanceof class_2520 e ? e.method_10711() == type : map.containsKey(k) && type == 99; } // contains(key, type)
    public class_2520 method_10566(String k, class_2520 v) { return (class_2520) (map.put(k, v) instanceof class_2520 e ? e : null); } // put
    /**
     * Returns null for values stored by the plain put methods; Minecraft returns their element.
     */
    public class_2520 method_10580(String k) { return get(k, class_2520.class, null); } // get
    public void method_10569(String k, int v) { map.put(k, v); } // putInt
    public int method_10550(String k) { return get(k, Number.class, 0).intValue(); } // getInt
    public void method_10544(String k, long v) { map.put(k, v); } // putLong
    public long method_10537(String k) { return get(k, Number.class, 0).longValue(); } // getLong
    public void method_10548(String k, float v) { map.put(k, v); } // putFloat
    public float method_10583(String k) { return get(k, Number.class, 0).floatValue(); } // getFloat
    public void method_10549(String k, double v) { map.put(k, v); } // putDouble
    public double method_10574(String k) { return get(k, Number.class, 0).doubleValue(); } // getDouble
    public void method_10556(String k, boolean v) { map.put(k, v); } // putBoolean
    public boolean method_10577(String k) { return get(k, Boolean.class, false); } // getBoolean
    public void method_10582(String k, String v) { map.put(k, v); } // putString
    public String method_10558(String k) { return get(k, String.class, ""); } // getString
    public void method_10539(String k, int[] v) { map.put(k, v); } // putIntArray
    public int[] method_10561(String k) { return get(k, int[].class, new int[0]); } // getIntArray
    public void method_10564(String k, long[] v) { map.put(k, v); } // putLongArray
    public long[] method_10565(String k) { return get(k, long[].class, new long[0]); } // getLongArray
    public class_2487 method_10562(String k) { return get(k, class_2487.class, new class_2487()); } // getCompound
    public class_2499 method_10554(String k, int type) { // getList
        class_2499 l = get(k, class_2499.class, null);
        return l != null && (l.isEmpty() || l.get(0).method_10711() == type) ? l : new class_2499();
    }
    public void method_25927(String k, UUID u) { map.put(k, u); } // putUuid
    public UUID method_25926(String k) { return get(k, UUID.class, null); } // getUuid
    public boolean method_25928(String k) { return map.get(k) instanceof UUID; } // containsUuid
}
