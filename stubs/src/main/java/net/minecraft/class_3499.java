// Stand-in for Minecraft 1.20.1's net.minecraft.structure.StructureTemplate: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public class class_3499 {
    public static class_2338 method_15168(class_2338 a0, class_2415 a1, class_2470 a2, class_2338 a3) { return null; } // transformAround
}
