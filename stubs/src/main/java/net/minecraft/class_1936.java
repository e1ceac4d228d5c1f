// Stand-in for Minecraft 1.20.1's WorldAccess: not the game's code, only the members this mod uses.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_1936 extends class_4538, class_1945 {
    MinecraftServer method_8503(); // getServer
    void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch); // playSound
    void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz); // addParticle
    void method_20290(int event, class_2338 pos, int data); // syncWorldEvent
}
