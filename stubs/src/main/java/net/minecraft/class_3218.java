// Stand-in for Minecraft 1.20.1's ServerWorld: not the game's code; a server-side world of a server.
package net.minecraft;

import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    public class_3218(MinecraftServer server, class_5321<class_1937> key) { super(key, false); this.server = server; }
    public MinecraftServer method_8503() { return server; }
    public boolean method_8649(class_1297 e) { // spawnEntity: loaded entities are announced to Fabric's ENTITY_LOAD
        super.method_8649(e);
        net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(e, this);
        return true;
    }
    public class_1297 method_14190(UUID id) { return method_18470(id); } // getEntity
    public int method_14199(class_2394 p, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { // spawnParticles
        particles.add(new Particle(p, x, y, z, count));
        return count;
    }
}
