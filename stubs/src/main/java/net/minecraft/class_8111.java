// Stand-in for Minecraft 1.20.1's DamageTypes: not the game's code, only the keys this mod and the stand-in use.
package net.minecraft;

public class class_8111 {
    public static final class_5321<Object> field_42321 = key("arrow"); // ARROW
    public static final class_5321<Object> MOB_ATTACK = key("mob_attack"), PLAYER_ATTACK = key("player_attack"), FALL = key("fall"), GENERIC = key("generic");
    private static class_5321<Object> key(String id) { return new class_5321<>(new class_2960("damage_type"), new class_2960(id)); }
}
