// Stand-in for Minecraft 1.20.1's AbstractClientPlayerEntity: not the game's code; a player as the client sees it.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public abstract class class_742 extends class_1657 {
    protected class_742(class_638 world, GameProfile profile) { super(world, class_2338.field_10980, 0, profile); }
    /**
     * Always Steve's skin here; Minecraft returns the player's own skin, or a default chosen from
     * the UUID.
     */
    public class_2960 method_3117() { return new class_2960("textures/entity/player/wide/steve.png"); } // getSkinTexture
}
