// Stand-in for Minecraft 1.20.1's ParticleManager: not the game's code; makes particles with the factories registered
// with Fabric (each type's sprites: one, named by the type's id) and ticks them till they die.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;

public class class_702 {
    private final class_310 client;
    public final List<class_703> particles = new ArrayList<>();
    public class_702(class_310 client) { this.client = client; }
    /** Null when the type has no factory. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public class_703 method_3056(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) { // addParticle
        var pending = ParticleFactoryRegistry.getInstance().factories.get(effect.method_10295());
        if (pending == null) return null;
        class_4002 sprites = class_4002.of(List.of(new class_1058(class_7923.field_41180.method_10221(effect.method_10295()))));
        class_703 p = ((class_707) pending.create(sprites)).method_3090(effect, client.field_1687, x, y, z, vx, vy, vz);
        // Added at once; the game queues new particles until its next tick.
        if (p != null) particles.add(p);
        return p;
    }
    public void method_3057() { // tick
        for (class_703 p : new ArrayList<>(particles)) p.method_3070();
        particles.removeIf(p -> !p.method_3086());
    }
}
