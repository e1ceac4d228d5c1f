// Stand-in for Minecraft 1.20.1's MinecraftServer: not the game's code; its worlds and players, ticked in order,
// with Fabric's tick and lifecycle events fired where the game fires them.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_5321;
import net.minecraft.class_5455;

public class MinecraftServer {
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 players = new class_3324();
    private final class_5455 registries = new class_5455();
    private int ticks;
    public class_3324 method_3760() { return players; } // getPlayerManager
    public class_3218 method_3847(class_5321<class_1937> key) { return worlds.get(key); } // getWorld
    public Iterable<class_3218> method_3738() { return new ArrayList<>(worlds.values()); } // getWorlds
    public class_5455 method_30611() { return registries; } // getRegistryManager
    public class_3218 addWorld(class_5321<class_1937> key) { return worlds.computeIfAbsent(key, k -> new class_3218(this, k)); }
    public int method_3780() { return ticks; } // getTicks
    /** Runs the task now: the stand-in has one thread. */
    public void execute(Runnable task) { task.run(); }
    /**
     * Only the END tick events fire here; with Fabric, START_SERVER_TICK and START_WORLD_TICK fire
     * too.
     */
    public void tick() {
        for (class_3218 w : method_3738()) {
            w.tick();
            ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(w);
        }
        ticks++;
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
    public void stop() {
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(this);
    }
}
