// Stand-in for Minecraft 1.20.1's ChunkGenerator: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public abstract class class_2794 {
    public int method_18028(int a0, int a1, class_2902.class_2903 a2, class_5539 a3, class_7138 a4) { return 0; } // getHeightInGround
    public class_4966 method_26261(int a0, int a1, class_5539 a2, class_7138 a3) { return null; } // getColumnSample
}
