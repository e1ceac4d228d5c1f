// Stand-in for Minecraft 1.20.1's EntitySpawnS2CPacket: not the game's code; which entity appeared, and where.
package net.minecraft;

import java.util.UUID;

public record class_2604(int id, UUID uuid, class_1299<?> type, double x, double y, double z) implements class_2596<class_2602> {
    public class_2604(class_1297 e) { this(e.method_5628(), e.method_5667(), e.method_5864(), e.method_23317(), e.method_23318(), e.method_23321()); }
}
