// Stand-in for Minecraft 1.20.1's ParticleType: not the game's code, only the members this mod uses.
package net.minecraft;

public class class_2396<T extends class_2394> {
}
