// Stand-in for Minecraft 1.20.1's Properties: not the game's code, the shared properties this mod uses.
package net.minecraft;

public class class_2741 {
    public static final class_2753 field_12481 = class_2753.method_11844("facing", class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034); // HORIZONTAL_FACING
    public static final class_2746 field_12484 = class_2746.method_11825("powered"); // POWERED
    public static final class_2746 field_12548 = class_2746.method_11825("lit"); // LIT
    public static final class_2746 field_12508 = class_2746.method_11825("waterlogged"); // WATERLOGGED
    public static final class_2746 field_12537 = class_2746.method_11825("open"); // OPEN
    public static final class_2758 field_12550 = class_2758.method_11867("age", 0, 7); // AGE_7
}
