// Stand-in for Minecraft 1.20.1's BillboardParticle: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public abstract class class_3940 extends class_703 {
    public float field_17867; // scale
    public float method_18132(float a0) { return 0; } // getSize
}
