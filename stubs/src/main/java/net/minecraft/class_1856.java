// Stand-in for Minecraft 1.20.1's Ingredient: not the game's code; a set of items a slot accepts.
package net.minecraft;

import com.google.gson.JsonElement;
import java.util.List;
import java.util.function.Predicate;

public record class_1856(List<class_1792> items) implements Predicate<class_1799> {
    /**
     * Empty stacks always fail here; the game's empty ingredient accepts them.
     */
    public boolean test(class_1799 s) { return s != null && !s.method_7960() && items.contains(s.method_7909()); }
    public static class_1856 method_8091(class_1935... items) { return new class_1856(java.util.Arrays.stream(items).map(class_1935::method_8389).toList()); } // ofItems
    /** {"item": id} or an array of those. */
    public static class_1856 method_8102(JsonElement json) { // fromJson
        if (json.isJsonArray()) return new class_1856(java.util.stream.StreamSupport.stream(json.getAsJsonArray().spliterator(), false).flatMap(e -> method_8102(e).items.stream()).toList());
        return new class_1856(List.of(class_7923.field_41178.method_10223(new class_2960(json.getAsJsonObject().get("item").getAsString()))));
    }
    public void method_8088(class_2540 buf) { buf.method_10804(items.size()); items.forEach(i -> buf.method_10793(new class_1799(i))); } // write
    public static class_1856 method_8086(class_2540 buf) { // fromPacket
        List<class_1792> l = new java.util.ArrayList<>();
        for (int n = buf.method_10816(); n > 0; n--) l.add(buf.method_10819().method_7909());
        return new class_1856(l);
    }
}
