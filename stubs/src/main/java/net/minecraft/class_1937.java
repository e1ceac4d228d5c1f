// Stand-in for Minecraft 1.20.1's World: not the game's code; a map of positions to block states, block entities,
// a list of entities and a game time, with the sounds, particles and events it was asked for recorded.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

public abstract class class_1937 implements class_1936 {
    public record Sound(class_3414 sound, double x, double y, double z, float volume, float pitch) { }
    public record Particle(class_2394 type, double x, double y, double z, int count) { }
    public class_5819 field_9229 = class_5819.method_43047(); // random
    public final boolean field_9236; // isClient
    private final class_5321<class_1937> key;
    protected final Map<class_2338, class_2680> blocks = new HashMap<>();
    protected final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    protected final List<class_1297> entities = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    public final List<int[]> events = new ArrayList<>();
    public int bottomY = -64, height = 384;
    protected long time;
    protected class_1937(class_5321<class_1937> key, boolean client) { this.key = key; field_9236 = client; }
    public class_5321<class_1937> method_27983() { return key; } // getRegistryKey
    public long method_8510() { return time; } // getTime
    public int method_31607() { return bottomY; }
    public int method_31605() { return height; }
    public boolean method_8477(class_2338 pos) { return pos.method_10264() >= bottomY && pos.method_10264() < bottomY + height; } // canSetBlock
    /**
     * Also gives plain air outside the height range, where vanilla gives void air.
     */
    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.field_10124.method_9564()); }
    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }
    /**
     * Unlike vanilla, never calls the new state's onBlockAdded and never reports a client update
     * for flag 2; only flag 1 notifies neighbours.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) { // setBlockState
        if (!method_8477(pos)) return false;
        pos = pos.method_10062();
        class_2680 old = method_8320(pos);
        if (old == state) return false;
        if (state.method_26215()) blocks.remove(pos); else blocks.put(pos, state);
        if (!old.method_27852(state.method_26204())) old.method_26204().method_9536(old, this, pos, state, (flags & 64) != 0);
        class_2586 be = blockEntities.get(pos);
        if (be != null) be.method_31664(state);
        else if (state.method_26204() instanceof class_2343 p && !field_9236 || state.method_26204() instanceof class_2343 && field_9236) {
            be = ((class_2343) state.method_26204()).method_10123(pos, state);
            if (be != null) method_8438(be);
        }
        if ((flags & 1) != 0) method_8452(pos, state.method_26204());
        return true;
    }
    public void method_8452(class_2338 pos, class_2248 source) { // updateNeighborsAlways: each of the six neighbours hears of the change
        for (class_2350 d : class_2350.values()) {
            class_2338 n = pos.method_10093(d);
            class_2680 ns = method_8320(n);
            ns.method_26204().method_9612(ns, this, n, source, pos, false);
        }
    }
    public final java.util.Set<class_2338> powered = new java.util.HashSet<>();
    /** Redstone power here is what the caller set: a powered position or one beside it. */
    public boolean method_49803(class_2338 pos) { // isReceivingRedstonePower
        if (powered.contains(pos)) return true;
        for (class_2350 d : class_2350.values()) if (powered.contains(pos.method_10093(d))) return true;
        return false;
    }
    public void method_8438(class_2586 be) { be.method_31662(this); blockEntities.put(be.method_11016(), be); } // addBlockEntity
    public void method_8544(class_2338 pos) { class_2586 be = blockEntities.remove(pos); if (be != null) be.method_11012(); } // removeBlockEntity
    /**
     * Always leaves air and ignores the move flag; vanilla puts back the position's fluid block,
     * so removing a waterlogged block leaves water.
     */
    public boolean method_8650(class_2338 pos, boolean move) { return method_8652(pos, class_2246.field_10124.method_9564(), 3); } // removeBlock
    /**
     * Ignores the drop flag and records no break effect; vanilla drops the block's loot when asked
     * and plays the break effect.
     */
    public boolean method_22352(class_2338 pos, boolean drop) { return method_8650(pos, false); } // breakBlock
    /**
     * Ignores the heightmap type: the first non-air block from the top counts, whereas vanilla
     * asks that heightmap.
     */
    public class_2338 method_8598(class_2902.class_2903 type, class_2338 pos) { // getTopPosition
        for (int y = bottomY + height - 1; y >= bottomY; y--)
            if (!method_8320(new class_2338(pos.method_10263(), y, pos.method_10260())).method_26215()) return new class_2338(pos.method_10263(), y + 1, pos.method_10260());
        return new class_2338(pos.method_10263(), bottomY, pos.method_10260());
    }
    /**
     * Always succeeds, even for a repeated UUID, which vanilla's server world refuses.
     */
    public boolean method_8649(class_1297 e) { // spawnEntity
        e.method_5866(this);
        entities.add(e);
        return true;
    }
    public List<class_1297> entities() { return entities; }
    public class_1297 method_18470(UUID id) { // getPlayerByUuid / entity lookup
        for (class_1297 e : entities) if (e.method_5667().equals(id)) return e;
        return null;
    }
    public List<? extends class_1657> method_18456() { return entities.stream().filter(e -> e instanceof class_1657).map(e -> (class_1657) e).toList(); }
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (class_1297 e : entities)
            if (type.isInstance(e) && !e.method_31481() && e.method_5829().method_994(box) && (filter == null || filter.test(type.cast(e)))) out.add(type.cast(e));
        return out;
    }
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) { sounds.add(new Sound(sound, x, y, z, volume, pitch)); } // playSound
    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) { method_43128(except, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch); }
    public void method_43129(class_1657 except, class_1297 e, class_3414 sound, class_3419 category, float volume, float pitch) { method_43128(except, e.method_23317(), e.method_23318(), e.method_23321(), sound, category, volume, pitch); } // playSoundFromEntity
    public void method_8406(class_2394 p, double x, double y, double z, double vx, double vy, double vz) { particles.add(new Particle(p, x, y, z, 1)); } // addParticle
    public void method_20290(int event, class_2338 pos, int data) { events.add(new int[]{event, pos.method_10263(), pos.method_10264(), pos.method_10260(), data}); } // syncWorldEvent
    public final List<class_2338> updates = new ArrayList<>(); // positions whose full update was sent to clients
    public void method_8413(class_2338 pos, class_2680 old, class_2680 state, int flags) { updates.add(pos); } // updateListeners
    public void method_8524(class_2338 pos) { } // markDirty
    /** One tick: block-entity tickers, then entities, then the time moves on. */
    public void tick() {
        for (class_2586 be : new ArrayList<>(blockEntities.values())) {
            class_2680 s = method_8320(be.method_11016());
            if (be.method_11015() || !(s.method_26204() instanceof class_2343 p)) continue;
            @SuppressWarnings("unchecked") class_5558<class_2586> t = (class_5558<class_2586>) p.method_31645(this, s, (class_2591<class_2586>) be.method_11017());
            if (t != null) t.tick(this, be.method_11016(), s, be);
        }
        for (class_1297 e : new ArrayList<>(entities)) if (!e.method_31481()) e.method_5773();
        entities.removeIf(class_1297::method_31481);
        time++;
    }
}
