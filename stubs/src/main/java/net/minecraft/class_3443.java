// Stand-in for Minecraft 1.20.1's net.minecraft.structure.StructurePiece: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public abstract class class_3443 {
    public class_3341 method_14935() { return null; } // getBoundingBox
}
