// Stand-in for Minecraft 1.20.1's StatusEffectInstance: not the game's code; an effect with a duration and amplifier.
package net.minecraft;

public class class_1293 {
    private final class_1291 type;
    private int duration;
    private final int amplifier;
    public class_1293(class_1291 type, int duration, int amplifier) { this.type = type; this.duration = duration; this.amplifier = amplifier; }
    public class_1293(class_1291 type, int duration) { this(type, duration, 0); }
    /**
     * The flags are ignored here, where the game stores and saves them.
     */
    public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean particles) { this(type, duration, amplifier); }
    public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean particles, boolean icon) { this(type, duration, amplifier); }
    public class_1291 method_5579() { return type; } // getEffectType
    public int method_5584() { return duration; } // getDuration
    public int method_5578() { return amplifier; } // getAmplifier
    /** Counts one tick down; false once the effect has run out. */
    public boolean tick() { return --duration > 0; }
    public class_2487 write() {
        class_2487 n = new class_2487();
        n.method_10582("id", String.valueOf(class_7923.field_41174.method_10221(type)));
        n.method_10569("duration", duration);
        n.method_10569("amplifier", amplifier);
        return n;
    }
    public static class_1293 read(class_2487 n) {
        return new class_1293(class_7923.field_41174.method_10223(new class_2960(n.method_10558("id"))), n.method_10550("duration"), n.method_10550("amplifier"));
    }
}
