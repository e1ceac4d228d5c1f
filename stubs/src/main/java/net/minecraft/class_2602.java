// Stand-in for Minecraft 1.20.1's ClientPlayPacketListener: not the game's code, only the members this mod uses.
package net.minecraft;

public interface class_2602 {
}
