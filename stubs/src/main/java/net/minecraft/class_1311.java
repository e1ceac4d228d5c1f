// Stand-in for Minecraft 1.20.1's SpawnGroup: not the game's code, only the members this mod uses.
package net.minecraft;

public enum class_1311 implements class_3542 {
    field_6302, field_6294, field_6303, field_17715; // MONSTER, CREATURE, AMBIENT, MISC
    /**
     * Gives the Java constant name; Minecraft gives lower-case names such as "monster".
     */
    public String method_15434() { return name(); }
}
