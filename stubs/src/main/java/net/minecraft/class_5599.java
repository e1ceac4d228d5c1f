// Stand-in for Minecraft 1.20.1's EntityModelLoader: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public class class_5599 {
    public class_630 method_32072(class_5601 a0) { return null; } // getModelPart
}
