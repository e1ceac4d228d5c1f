// Stand-in for Minecraft 1.20.1's ParticleTypes: not the game's code; the vanilla particles this mod names (ids keep the intermediary number).
package net.minecraft;

public class class_2398 {
    public static final class_2400 field_11203 = class_7923.field_41180.add(new class_2960("particle_11203"), new class_2400());
    public static final class_2396<class_2388> field_11206 = class_7923.field_41180.add(new class_2960("particle_11206"), new class_2396<>());
    public static final class_2400 field_11211 = class_7923.field_41180.add(new class_2960("particle_11211"), new class_2400());
    public static final class_2400 field_11240 = class_7923.field_41180.add(new class_2960("particle_11240"), new class_2400());
    public static final class_2400 field_11251 = class_7923.field_41180.add(new class_2960("particle_11251"), new class_2400());
    public static final class_2400 field_29642 = class_7923.field_41180.add(new class_2960("particle_29642"), new class_2400());
}
