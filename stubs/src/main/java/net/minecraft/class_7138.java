// Stand-in for Minecraft 1.20.1's NoiseConfig: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public class class_7138 {
    public class_6544.class_6552 method_42371() { return null; } // getMultiNoiseSampler
}
