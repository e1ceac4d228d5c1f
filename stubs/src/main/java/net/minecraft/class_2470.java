// Stand-in for Minecraft 1.20.1's net.minecraft.util.BlockRotation: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public enum class_2470 {
    field_11467;
    public class_2350 method_10503(class_2350 a0) { return null; } // rotate
}
