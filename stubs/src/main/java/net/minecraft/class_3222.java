// Stand-in for Minecraft 1.20.1's ServerPlayerEntity: not the game's code; a player on the server, with its connection.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    /** Set by the stand-in game: shows an opened menu's screen on the client. */
    public static ScreenOpener SCREENS;
    public interface ScreenOpener { void accept(class_1657 player, class_3908 factory, class_1703 handler); }
    public final class_3244 field_13987; // networkHandler
    public class_3222(MinecraftServer server, class_3218 world, GameProfile profile) {
        super(world, class_2338.field_10980, 0, profile);
        field_13987 = new class_3244(this);
    }
    public class_3218 method_51469() { return (class_3218) method_37908(); } // getServerWorld
}
