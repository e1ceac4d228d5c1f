// Stand-in for Minecraft 1.20.1's SoundEvents: not the game's code; the vanilla sounds this mod names (ids keep the intermediary number).
package net.minecraft;

public class class_3417 {
    /**
     * Each id here is minecraft:sound_ plus the field's number, not the game's sound name, so ids
     * match only among sounds taken from this class.
     */
    public static final class_3414 field_14583 = class_3414.method_47908(new class_2960("sound_14583"));
    public static final class_3414 field_14589 = class_3414.method_47908(new class_2960("sound_14589"));
    public static final class_3414 field_14741 = class_3414.method_47908(new class_2960("sound_14741"));
    public static final class_3414 field_14815 = class_3414.method_47908(new class_2960("sound_14815"));
    public static final class_3414 field_14843 = class_3414.method_47908(new class_2960("sound_14843"));
    public static final class_3414 field_14869 = class_3414.method_47908(new class_2960("sound_14869"));
    public static final class_3414 field_14904 = class_3414.method_47908(new class_2960("sound_14904"));
    public static final class_3414 field_14933 = class_3414.method_47908(new class_2960("sound_14933"));
    public static final class_3414 field_14938 = class_3414.method_47908(new class_2960("sound_14938"));
    public static final class_3414 field_15008 = class_3414.method_47908(new class_2960("sound_15008"));
    public static final class_3414 field_15013 = class_3414.method_47908(new class_2960("sound_15013"));
    public static final class_3414 field_15115 = class_3414.method_47908(new class_2960("sound_15115"));
    public static final class_3414 field_15161 = class_3414.method_47908(new class_2960("sound_15161"));
    public static final class_3414 field_16439 = class_3414.method_47908(new class_2960("sound_16439"));
}
