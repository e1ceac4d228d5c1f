// Stand-in for Minecraft 1.20.1's ClampedModelPredicateProvider: not the game's code; a value an item model switches on.
package net.minecraft;

@FunctionalInterface
public interface class_6395 {
    float unclampedCall(class_1799 stack, class_638 world, class_1309 entity, int seed);
}
