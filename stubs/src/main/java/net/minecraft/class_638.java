// Stand-in for Minecraft 1.20.1's ClientWorld: not the game's code; the client's copy of a world.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_638 extends class_1937 {
    public class_638(class_5321<class_1937> key) { super(key, true); }
    public MinecraftServer method_8503() { return null; }
    public java.util.List<class_742> method_18456() { return entities.stream().filter(e -> e instanceof class_742).map(e -> (class_742) e).toList(); } // getPlayers
}
