// Stand-in for Minecraft 1.20.1's Drawable: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public interface class_4068 {
    default void method_25394(class_332 a0, int a1, int a2, float a3) { } // render
}
