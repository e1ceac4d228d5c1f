// Stand-in for Minecraft 1.20.1's net.minecraft.block.LightBlock: not the game's code, only the members this mod uses.
package net.minecraft;

public class class_6089 extends class_2248 {
    public class_6089(class_4970.class_2251 settings) { super(settings); }
    public static final class_2758 field_31187 = class_2758.method_11867("level", 0, 15); // LEVEL_15
    public static final class_2746 field_31188 = class_2741.field_12508; // WATERLOGGED
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_31187, field_31188); }
}
