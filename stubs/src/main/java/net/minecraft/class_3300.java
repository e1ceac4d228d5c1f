// Stand-in for Minecraft 1.20.1's net.minecraft.resource.ResourceManager: not the game's code; only named by LootTableEvents.
package net.minecraft;

public interface class_3300 {
}
