// Stand-in for Minecraft 1.20.1's net.minecraft.structure.pool.StructurePoolElement: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public abstract class class_3784 {
    public class_3341 method_16628(class_3485 a0, class_2338 a1, class_2470 a2) { return null; } // getBoundingBox
    public int method_19308() { return 0; } // getGroundLevelDelta
    public static Function method_30435(String a0, class_6880 a1) { return null; } // ofProcessedSingle
}
