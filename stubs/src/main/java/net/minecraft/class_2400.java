// Stand-in for Minecraft 1.20.1's DefaultParticleType: not the game's code; a particle type that is its own effect.
package net.minecraft;

public class class_2400 extends class_2396<class_2400> implements class_2394 {
    public class_2400() { }
    public class_2400(boolean alwaysShow) { }
    public class_2396<?> method_10295() { return this; }
    public String toString() { return String.valueOf(class_7923.field_41180.method_10221(this)); }
}
