// Stand-in for Minecraft 1.20.1's ClientPlayerEntity: not the game's code; the local player with its connection.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_746 extends class_742 {
    public final class_634 field_3944; // networkHandler
    public class_746(class_638 world, GameProfile profile) { super(world, profile); field_3944 = new class_634(); }
}
