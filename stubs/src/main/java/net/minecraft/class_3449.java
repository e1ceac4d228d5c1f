// Stand-in for Minecraft 1.20.1's net.minecraft.structure.StructureStart: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public class class_3449 {
    public List method_14963() { return null; } // getChildren
    public class_3341 method_14969() { return null; } // getBoundingBox
    public boolean method_16657() { return false; } // hasChildren
}
