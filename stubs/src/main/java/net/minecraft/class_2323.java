// Stand-in for Minecraft 1.20.1's net.minecraft.block.DoorBlock: not the game's code, only the members this mod uses.
package net.minecraft;

public class class_2323 extends class_2248 {
    /**
     * Only OPEN; the game's door also has facing, half, hinge and powered.
     */
    public static final class_2746 OPEN = class_2741.field_12537;
    public class_2323(class_4970.class_2251 settings) { super(settings); }
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> b) { b.method_11667(OPEN); }
}
