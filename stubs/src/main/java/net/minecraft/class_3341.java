// Stand-in for Minecraft 1.20.1's net.minecraft.util.math.BlockBox: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public class class_3341 {
    public int method_14663() { return 0; } // getBlockCountZ
    public class_2338 method_22874() { return null; } // getCenter
    public int method_35414() { return 0; } // getBlockCountX
    public int method_35415() { return 0; } // getMinX
    public int method_35417() { return 0; } // getMinZ
    public int method_35418() { return 0; } // getMaxX
    public int method_35420() { return 0; } // getMaxZ
}
