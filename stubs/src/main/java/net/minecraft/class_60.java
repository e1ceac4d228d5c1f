// Stand-in for Minecraft 1.20.1's net.minecraft.loot.LootManager: not the game's code; only named by LootTableEvents.
package net.minecraft;

public class class_60 {
}
