// Stand-in for Minecraft 1.20.1's net.minecraft.structure.pool.StructurePool: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public class class_3785 {
    public static enum class_3786 implements class_3542 {
        field_16687;
        public String method_15434() { return name(); }
    }
}
