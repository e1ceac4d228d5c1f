// Stand-in for Minecraft 1.20.1's RandomChanceLootCondition: not the game's code; passes with a chance.
package net.minecraft;

public record class_219(float chance) implements class_5341 {
    public static class_5341.class_210 method_932(float chance) { return () -> new class_219(chance); } // builder
    public boolean test(class_5819 random) { return random.method_43057() < chance; }
}
