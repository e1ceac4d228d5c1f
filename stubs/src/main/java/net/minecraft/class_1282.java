// Stand-in for Minecraft 1.20.1's DamageSource: not the game's code; a damage type with its direct source and attacker.
package net.minecraft;

public class class_1282 {
    private final class_5321<?> type;
    private final class_1297 source, attacker;
    public class_1282(class_5321<?> type, class_1297 source, class_1297 attacker) { this.type = type; this.source = source; this.attacker = attacker; }
    public boolean method_49708(class_5321<?> key) { return type.equals(key); } // isOf
    public boolean method_48789(class_6862<?> tag) { return tag.members().contains(type.value()); } // isIn
    public class_1297 method_5526() { return source; } // getSource
    public class_1297 method_5529() { return attacker; } // getAttacker
}
