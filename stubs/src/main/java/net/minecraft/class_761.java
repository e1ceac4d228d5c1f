// Stand-in for Minecraft 1.20.1's net.minecraft.client.render.WorldRenderer: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public class class_761 {
    public static int method_23794(class_1920 a0, class_2338 a1) { return 0; } // getLightmapCoordinates
}
