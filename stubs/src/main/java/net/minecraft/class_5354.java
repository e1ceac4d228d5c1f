// Stand-in for Minecraft 1.20.1's Angerable: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public interface class_5354 {
    default class_1309 method_5968() { return null; } // getTarget
    default void method_5980(class_1309 a0) { } // setTarget
}
