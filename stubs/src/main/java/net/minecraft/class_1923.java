// Stand-in for Minecraft 1.20.1's ChunkPos: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public class class_1923 {
    public int method_33940() { return 0; } // getCenterX
    public int method_33942() { return 0; } // getCenterZ
}
