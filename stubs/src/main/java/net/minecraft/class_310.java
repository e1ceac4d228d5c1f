// Stand-in for Minecraft 1.20.1's net.minecraft.client.MinecraftClient: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public class class_310 {
    public class_638 field_1687; // world
    public class_315 field_1690; // options
    public class_746 field_1724; // player
    public void method_1507(class_437 a0) { } // setScreen
    public static class_310 method_1551() { return null; } // getInstance
}
