// Stand-in for Minecraft 1.20.1's AliasedBlockItem: not the game's code; a block item named as an item.
package net.minecraft;

public class class_1798 extends class_1747 {
    public class_1798(class_2248 block, class_1792.class_1793 settings) { super(block, settings); }
    public String method_7876() { return "item." + String.valueOf(class_7923.field_41178.method_10221(this)).replace(':', '.'); }
}
