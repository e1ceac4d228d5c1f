// Stand-in for Minecraft 1.20.1's LootCondition: not the game's code; a test made on the roll's random.
package net.minecraft;

public interface class_5341 {
    boolean test(class_5819 random);
    interface class_210 { class_5341 method_840(); } // Builder.build
}
