// Stand-in for the game around the mod (Minecraft's server and client loop): not the game's code. One server world
// and one player; tick() runs the server; the player actions go through the hooks Minecraft calls.
package standin;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.systems.RenderSystem;
import java.util.UUID;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.class_1703;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3929;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

public class Game {
    public static final class_5321<class_1937> OVERWORLD = new class_5321<>(new class_2960("dimension"), new class_2960("overworld"));
    public final MinecraftServer server = new MinecraftServer();
    public final class_3218 world = server.addWorld(OVERWORLD);
    public final class_3222 player;
    public final class_310 client = new class_310(427, 240);
    public final class_638 clientWorld = new class_638(OVERWORLD);
    public final class_746 clientPlayer;

    /** Runs the mod's entrypoints (once per JVM) and opens a world with one player standing at the origin. */
    public Game() {
        Loader.runMain();
        Loader.runClient();
        player = join("Steve");
        ClientPlayNetworking.connection = player.field_13987;
        clientPlayer = new class_746(clientWorld, player.method_7334());
        clientWorld.method_8649(clientPlayer);
        client.field_1687 = clientWorld;
        client.field_1724 = clientPlayer;
        // A menu opened on the server opens the same menu type on the client, with its screen.
        class_3222.SCREENS = (p, factory, handler) -> {
            if (p != player) return;
            class_1703 menu;
            if (factory instanceof ExtendedScreenHandlerFactory ext) {
                class_2540 buf = PacketByteBufs.create();
                ext.writeScreenOpeningData(player, buf);
                menu = ((ExtendedScreenHandlerType<?>) handler.method_17358()).create(handler.field_7763, clientPlayer.method_31548(), buf);
            } else menu = handler.method_17358().method_17357(handler.field_7763, clientPlayer.method_31548());
            class_3929.open(menu, client, factory.method_5476());
        };
    }

    /** One client tick: the player's tracked data the server changed, the client world, its particles, then Fabric's END_CLIENT_TICK. */
    public void clientTick(int n) {
        // START_CLIENT_TICK never fires here; Fabric fires it before each client tick.
        for (int i = 0; i < n; i++) {
            clientPlayer.field_6011.receive(player.field_6011.takeDirty());
            clientWorld.tick();
            client.field_1713.method_3057();
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        }
    }

    /** One render frame: the world render events, then the HUD; returns what the HUD drew. */
    public class_332 frame(class_4597 consumers, float tickDelta) {
        RenderSystem.setShaderFogStart(0);
        RenderSystem.setShaderFogEnd(client.field_1690.viewDistance * 16);
        WorldRenderContext ctx = new WorldRenderContext(new class_4587(), tickDelta, client.camera, consumers);
        // Only AFTER_SETUP and AFTER_ENTITIES fire here; Fabric also fires START, BEFORE_ENTITIES,
        // LAST, END and others each frame.
        WorldRenderEvents.AFTER_SETUP.invoker().afterSetup(ctx);
        WorldRenderEvents.AFTER_ENTITIES.invoker().afterEntities(ctx);
        class_332 hud = new class_332(client.width, client.height);
        HudRenderCallback.EVENT.invoker().onHudRender(hud, tickDelta);
        return hud;
    }

    public class_3222 join(String name) {
        class_3222 p = new class_3222(server, world, new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name));
        server.method_3760().method_14571().add(p);
        world.method_8649(p);
        return p;
    }

    /** Lays a stone floor at y -1 reaching r blocks around the origin, where the player stands. */
    public Game floor(int r) {
        for (int x = -r; x <= r; x++)
            for (int z = -r; z <= r; z++) world.method_8652(new class_2338(x, -1, z), class_2246.field_10340.method_9564(), 3);
        return this;
    }

    public void tick(int n) { for (int i = 0; i < n; i++) { server.tick(); syncMenu(); } }

    /** The open menu's slots and properties reach the client's copy of it, as the game's slot and property packets do after each tick. */
    private void syncMenu() {
        class_1703 s = player.field_7512, c = clientPlayer.field_7512;
        if (s == null || c == null || s.field_7763 != c.field_7763) return;
        for (int i = 0; i < s.field_7761.size(); i++) c.field_7761.get(i).method_7673(s.field_7761.get(i).method_7677().method_7972());
        for (int i = 0; i < s.properties.size(); i++)
            for (int j = 0; j < s.properties.get(i).method_17389(); j++) c.properties.get(i).method_17391(j, s.properties.get(i).method_17390(j));
    }

    private static class_3965 hit(class_2338 pos, class_2350 side) {
        return new class_3965(class_243.method_24955(pos).method_1031(0, 0.5, 0), side, pos, false);
    }

    /** A right click on a block face: Fabric's UseBlockCallback, then the block's own use, then the held item's. */
    public class_1269 useBlock(class_1657 p, class_2338 pos, class_2350 side) {
        class_3965 hit = hit(pos, side);
        class_1937 w = p.method_37908();
        class_1269 r = UseBlockCallback.EVENT.invoker().interact(p, w, class_1268.field_5808, hit);
        if (r != class_1269.field_5811) return r;
        // Sneaking skips the block's use only with a main-hand item here; Minecraft also counts
        // the off hand.
        if (!p.method_21823() || p.method_6047().method_7960()) {
            r = w.method_8320(pos).method_26204().method_9534(w.method_8320(pos), w, pos, p, class_1268.field_5808, hit);
            if (r.method_23665()) return r;
        }
        class_1799 held = p.method_6047();
        // No cooldown check here; Minecraft passes while the held item is cooling down.
        return held.method_7960() ? class_1269.field_5811 : held.method_7909().method_7884(new class_1838(p, class_1268.field_5808, hit));
    }

    /** Places the held block item against the top of the block below pos. */
    public class_1269 place(class_1657 p, class_2338 pos) { return useBlock(p, pos.method_10074(), class_2350.field_11036); }

    /** Starts using the held item (the item's use), holds it while the game ticks, and releases it. */
    public class_1271<class_1799> use(class_1657 p) { return p.method_6047().method_7909().method_7836(p.method_37908(), p, class_1268.field_5808); }
    public void holdUse(int ticks) { tick(ticks); }
    public void release(class_1657 p) { p.method_6075(); }

    /** Drops the held stack as an item entity in front of the player. */
    public class_1542 drop(class_1657 p) {
        class_1799 s = p.method_6047();
        p.method_31548().field_7547.set(p.method_31548().field_7545, class_1799.field_8037);
        class_1542 e = new class_1542(p.method_37908(), p.method_23317(), p.method_23320() - 0.3, p.method_23321(), s);
        p.method_37908().method_8649(e);
        return e;
    }

    public void hit(class_1657 p, class_1297 target) { p.method_7324(target); }

    public class_1269 interact(class_1657 p, class_1297 target) { return target.method_5688(p, class_1268.field_5808); }

    /** A click on a slot of the player's open menu (shift = quick move). */
    public void click(class_1657 p, int slot, boolean shift) {
        p.field_7512.method_7593(slot, 0, shift ? class_1713.field_7794 : class_1713.field_7790, p);
    }
}
