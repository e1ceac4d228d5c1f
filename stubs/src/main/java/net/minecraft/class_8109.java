// Stand-in for Minecraft 1.20.1's DamageSources: not the game's code, makes the damage sources used here.
package net.minecraft;

public class class_8109 {
    public class_1282 method_48812(class_1309 attacker) { return new class_1282(class_8111.MOB_ATTACK, attacker, attacker); } // mobAttack
    public class_1282 method_48802(class_1657 attacker) { return new class_1282(class_8111.PLAYER_ATTACK, attacker, attacker); } // playerAttack
    public class_1282 method_48827() { return new class_1282(class_8111.FALL, null, null); } // fall
    public class_1282 method_48811(class_1665 arrow, class_1297 attacker) { return new class_1282(class_8111.field_42321, arrow, attacker); } // arrow
    public class_1282 method_48830() { return new class_1282(class_8111.GENERIC, null, null); } // generic
}
