// Stand-in for Minecraft 1.20.1's net.minecraft.world.gen.GenerationStep: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public class class_2893 {
    public static enum class_2895 implements class_3542 {
        field_13178;
        public String method_15434() { return name(); }
    }
}
