// Stand-in for Minecraft 1.20.1's ClientWorld: not the game's code; the client's copy of a world.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_638 extends class_1937 {
    public class_638(class_5321<class_1937> key) { super(key, true); }
    public MinecraftServer method_8503() { return null; }
}
