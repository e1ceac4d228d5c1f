// Stand-in for Minecraft 1.20.1's ServerWorld: not the game's code; a server-side world of a server.
package net.minecraft;

import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    public class_3218(MinecraftServer server, class_5321<class_1937> key) { super(key, false); this.server = server; }
    public MinecraftServer method_8503() { return server; }
    public int randomTickSpeed = 3; // the randomTickSpeed game rule
    /** Random ticks, then the world's tick: in each 16-block cube holding blocks, randomTickSpeed random positions whose block ticks randomly. */
    public void tick() {
        java.util.Set<class_2338> sections = new java.util.HashSet<>();
        for (class_2338 p : blocks.keySet()) sections.add(new class_2338(p.method_10263() & ~15, p.method_10264() & ~15, p.method_10260() & ~15));
        for (class_2338 s : sections)
            for (int i = 0; i < randomTickSpeed; i++) {
                class_2338 p = s.method_10069(field_9229.method_43048(16), field_9229.method_43048(16), field_9229.method_43048(16));
                class_2680 st = method_8320(p);
                if (st.method_26204().method_9542(st)) st.method_26204().method_9514(st, this, p, field_9229);
            }
        super.tick();
    }
    public boolean method_8649(class_1297 e) { // spawnEntity: loaded entities are announced to Fabric's ENTITY_LOAD
        super.method_8649(e);
        net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(e, this);
        return true;
    }
    public class_1297 method_14190(UUID id) { return method_18470(id); } // getEntity
    public int method_14199(class_2394 p, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { // spawnParticles
        particles.add(new Particle(p, x, y, z, count));
        // Returns count; Minecraft returns how many players were sent the particles.
        return count;
    }
}
