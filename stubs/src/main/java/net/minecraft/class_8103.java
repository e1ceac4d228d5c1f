// Stand-in for Minecraft 1.20.1's DamageTypeTags: not the game's code, only the tag this mod uses.
package net.minecraft;

public class class_8103 {
    public static final class_6862<Object> field_42242 = new class_6862<>(new class_2960("bypasses_invulnerability"), new java.util.HashSet<>());
}
