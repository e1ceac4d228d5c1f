// Stand-in for Minecraft 1.20.1's SoundEvent: not the game's code; a sound's id.
package net.minecraft;

public record class_3414(class_2960 id) {
    public class_2960 method_14833() { return id; } // getId
    public static class_3414 method_47908(class_2960 id) { return new class_3414(id); } // of
}
