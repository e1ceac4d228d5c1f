// Stand-in for Minecraft 1.20.1's TypedActionResult: not the game's code; a result and a value.
package net.minecraft;

public record class_1271<T>(class_1269 result, T value) {
    public static <T> class_1271<T> method_22427(T v) { return new class_1271<>(class_1269.field_5812, v); } // success
    public static <T> class_1271<T> method_22428(T v) { return new class_1271<>(class_1269.field_21466, v); } // consume
    public static <T> class_1271<T> method_22430(T v) { return new class_1271<>(class_1269.field_5811, v); } // pass
    public static <T> class_1271<T> method_22431(T v) { return new class_1271<>(class_1269.field_5814, v); } // fail
    public class_1269 method_5467() { return result; } // getResult
    public T method_5466() { return value; } // getValue
}
