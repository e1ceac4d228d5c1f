// Stand-in for Minecraft 1.20.1's net.minecraft.client.model.ModelPartBuilder: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public class class_5606 {
    public class_5606 method_32096() { return null; } // mirrored
    public class_5606 method_32097(float a0, float a1, float a2, float a3, float a4, float a5) { return null; } // cuboid
    public class_5606 method_32098(float a0, float a1, float a2, float a3, float a4, float a5, class_5605 a6) { return null; } // cuboid
    public class_5606 method_32101(int a0, int a1) { return null; } // uv
    public static class_5606 method_32108() { return null; } // create
}
